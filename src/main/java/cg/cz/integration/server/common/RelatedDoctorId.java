package cg.cz.integration.server.common;

/**
 * The id of a doctor for doctor-scoped lookups; its text form is the id itself, so it can be put
 * into cache keys.
 */
public class RelatedDoctorId {

  private final String id;

  /**
   * No null check is made, so a null id makes toString return null.
   */
  public RelatedDoctorId(String id) {
    this.id = id;
  }

  @Override
  public String toString() {
    return id;
  }

}
