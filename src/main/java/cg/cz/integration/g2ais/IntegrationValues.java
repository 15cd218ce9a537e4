/*
 * Holds the three strings that scope a call (integration system, workplace id and user token), set
 * once in the constructor with no checks, so any may be null, and read only through the getters.
 */
package cg.cz.integration.g2ais;

/**
 * Identifies the integration system, workplace and user token of a call.
 */
public class IntegrationValues {

  private final String integrationSystem;
  private final String workplaceId;
  private final String userToken;

  public IntegrationValues(String integrationSystem, String workplaceId, String userToken) {
    this.integrationSystem = integrationSystem;
    this.workplaceId = workplaceId;
    this.userToken = userToken;
  }

  public String getIntegrationSystem() {
    return integrationSystem;
  }

  public String getWorkplaceId() {
    return workplaceId;
  }

  public String getUserToken() {
    return userToken;
  }

}
