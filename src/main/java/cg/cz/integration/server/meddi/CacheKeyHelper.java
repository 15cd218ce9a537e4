/*
 * Builds the cache key strings for lookups, joining parts with '|'. Most keys start with the
 * integration system and a lookup label, then the workplace id and a SHA-256 hex hash of the
 * trimmed user token, so keys differ per user without holding the token itself. For example,
 * buildWorkplacesKey yields "sys|Workplaces|wp|<hash>".
 */
package cg.cz.integration.server.meddi;

import cg.cz.integration.g2ais.IntegrationValues;
import cg.cz.integration.server.common.RelatedDoctorId;

import org.apache.commons.codec.digest.DigestUtils;

public class CacheKeyHelper {

  /**
   * CurrentUser omits the workplace id, so one user's entry is the same across workplaces.
   */
  private static final String CURRENT_USER_KEY_FORMAT = "%s|CurrentUser|%s";
  private static final String WORKPLACES_KEY_FORMAT = "%s|Workplaces|%s|%s";
  private static final String CALENDARS_KEY_FORMAT = "%s|Calendars|%s|%s";
  private static final String MEMBERS_KEY_FORMAT = "%s|Members|%s|%s";
  /**
   * This format and the next carry no label; it is prepended by the matching prefix method.
   */
  private static final String CASES_DOCTOR_KEY_FORMAT = "%s|%s|%s";
  private static final String CASES_DOCTOR_WITH_MEDICAL_RECORD_KEY_FORMAT = "%s|%s|%s";
  private static final String EVENTS_DOCTOR_KEY_FORMAT = "%s|EventsDoctor|%s|%s|%s";
  private static final String TREATMENT_PLANS_DOCTOR_KEY_FORMAT = "%s|TreatmentPlansDoctor|%s|%s";
  private static final String OUTBOUND_REFERENCES_DOCTOR_KEY_FORMAT = "%s|OutboundReferencesDoctor|%s|%s";

  /**
   * Returns an empty string when the values or the token are null, leaving the hash part of the
   * key empty. Trimming first makes tokens that differ only in outer whitespace share a key.
   */
  public static String calculateUserTokenHash(IntegrationValues integrationValues) {
    String tokenHash = "";
    if (integrationValues != null) {
      String userToken = integrationValues.getUserToken();
      if (userToken != null) {
        tokenHash = DigestUtils.sha256Hex(userToken.trim());
      }
    }
    return tokenHash;
  }

  /**
   * Every buildCasesDoctorKey result starts with this string. The trailing '|' keeps it from
   * matching "CasesDoctorWithMedicalRecord|" keys, whose label only begins with "CasesDoctor".
   */
  public static String generateCasesDoctorPrefix(String integrationSystem) {
    return String.format("%s|CasesDoctor|", integrationSystem);
  }

  private static String generateCasesDoctorWithMedicalRecordKeyPrefix(String integrationSystem) {
    return String.format("%s|CasesDoctorWithMedicalRecord|", integrationSystem);
  }

  /**
   * Starts with a fixed "meddi" segment rather than the integration system, and has no user token,
   * so every user of one AIS type, URL and account shares the entry.
   */
  public static String buildNccMeddiLicenceCountKey(String aisType, String aisUrl, String corporateAccountSapId) {
    String result = String.format("%s|NccMeddiLicenceCount|%s|%s|%s", "meddi", aisType,
            aisUrl, corporateAccountSapId);
    return result;
  }

  /**
   * A single fixed key with no parameters, so only one GetUsers entry exists.
   */
  public static String buildGetUsersKey() {
    return String.format("%s|GetUsers", "cgm");
  }

  /**
   * Has no token hash, so every user of a workplace gets the same key for a given jobId.
   */
  public static String buildImportPatientsResultKey(IntegrationValues integrationValues, String jobId) {
    return String.format("%s|ImportPatientsResult|%s|%s", integrationValues.getIntegrationSystem(), integrationValues
        .getWorkplaceId(), jobId);
  }

  public static String buildWorkplacesKey(IntegrationValues integrationValues) {
    String tokenHash = calculateUserTokenHash(integrationValues);
    return String.format(WORKPLACES_KEY_FORMAT, integrationValues.getIntegrationSystem(), integrationValues.getWorkplaceId(),
        tokenHash);
  }

  public static String buildCurrentUserKey(IntegrationValues integrationValues) {
    String tokenHash = calculateUserTokenHash(integrationValues);
    return String.format(CURRENT_USER_KEY_FORMAT, integrationValues.getIntegrationSystem(), tokenHash);
  }

  public static String buildMembersKey(IntegrationValues integrationValues) {
    String tokenHash = calculateUserTokenHash(integrationValues);
    return String.format(MEMBERS_KEY_FORMAT, integrationValues.getIntegrationSystem(), integrationValues.getWorkplaceId(),
        tokenHash);
  }

  public static String buildCalendarsKey(IntegrationValues integrationValues) {
    String tokenHash = calculateUserTokenHash(integrationValues);
    return String.format(CALENDARS_KEY_FORMAT, integrationValues.getIntegrationSystem(), integrationValues.getWorkplaceId(), tokenHash);
  }

  /**
   * RelatedDoctorId is formatted with %s, so its toString becomes the last segment:
   * "sys|CasesDoctor|wp|<hash>|<doctor>".
   */
  public static String buildCasesDoctorKey(IntegrationValues integrationValues, RelatedDoctorId doctorId) {
    String tokenHash = calculateUserTokenHash(integrationValues);
    return generateCasesDoctorPrefix(integrationValues.getIntegrationSystem())
        + String.format(CASES_DOCTOR_KEY_FORMAT, integrationValues.getWorkplaceId(), tokenHash,
        doctorId);
  }

  /**
   * Same layout as buildCasesDoctorKey under the CasesDoctorWithMedicalRecord label, keeping the
   * two lists in separate entries.
   */
  public static String buildCasesDoctorWithMedicalRecordKey(IntegrationValues integrationValues, RelatedDoctorId doctorId) {
    String tokenHash = calculateUserTokenHash(integrationValues);
    return generateCasesDoctorWithMedicalRecordKeyPrefix(integrationValues.getIntegrationSystem())
        + String.format(CASES_DOCTOR_WITH_MEDICAL_RECORD_KEY_FORMAT, integrationValues.getWorkplaceId(), tokenHash,
        doctorId);
  }

  public static String buildEventsDoctorKey(IntegrationValues integrationValues, RelatedDoctorId doctorId) {
    String tokenHash = calculateUserTokenHash(integrationValues);
    return String.format(EVENTS_DOCTOR_KEY_FORMAT, integrationValues.getIntegrationSystem(), integrationValues
        .getWorkplaceId(), tokenHash, doctorId);
  }

  /**
   * No doctor id, unlike buildEventsDoctorKey; the user token hash alone separates entries within
   * a workplace.
   */
  public static String buildTreatmentPlansDoctorKey(IntegrationValues integrationValues) {
    String tokenHash = calculateUserTokenHash(integrationValues);
    return String.format(TREATMENT_PLANS_DOCTOR_KEY_FORMAT, integrationValues.getIntegrationSystem(), integrationValues
        .getWorkplaceId(), tokenHash);
  }

  public static String buildOutboundReferencesDoctorKey(IntegrationValues integrationValues) {
    String tokenHash = calculateUserTokenHash(integrationValues);
    return String.format(OUTBOUND_REFERENCES_DOCTOR_KEY_FORMAT, integrationValues.getIntegrationSystem(), integrationValues
        .getWorkplaceId(), tokenHash);
  }

}
