/*
 * Checks the pipe-separated cache keys built by CacheKeyHelper. Doctor case keys are scoped by
 * system, workplace, a hash of the user token and the doctor id. The import-result, licence-count
 * and user-list keys carry no token hash.
 */
package cg.cz.integration.server.meddi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cg.cz.integration.g2ais.IntegrationValues;
import cg.cz.integration.server.common.RelatedDoctorId;

import org.junit.jupiter.api.Test;

class CacheKeyHelperTest {

  /**
   * The hash text that the token " TOKEN " must produce inside the doctor case key.
   */
  private static final String TOKEN_HASH = "f98103e9217f099208569d295c1b276f1821348636c268c854bb2a086e0037cd";

  @Test
  void casesDoctorKeyIsScopedByWorkplaceTokenAndDoctor() {
    IntegrationValues values = new IntegrationValues("sys", "wp", " TOKEN ");

    String key = CacheKeyHelper.buildCasesDoctorKey(values, new RelatedDoctorId("d1"));

    assertEquals("sys|CasesDoctor|wp|" + TOKEN_HASH + "|d1", key);
    // The prefix depends on the system alone, so every doctor case key of that system starts with
    // it.
    assertTrue(key.startsWith(CacheKeyHelper.generateCasesDoctorPrefix("sys")));
    // The same inputs give the same key, while changing only the token changes the key.
    assertEquals(key, CacheKeyHelper.buildCasesDoctorKey(values, new RelatedDoctorId("d1")));
    assertNotEquals(key, CacheKeyHelper.buildCasesDoctorKey(new IntegrationValues("sys", "wp", "other"),
        new RelatedDoctorId("d1")));
  }

  @Test
  void missingTokenHashesToEmpty() {
    // A null token, or null values, hash to an empty string instead of failing.
    assertEquals("", CacheKeyHelper.calculateUserTokenHash(new IntegrationValues("sys", "wp", null)));
    assertEquals("", CacheKeyHelper.calculateUserTokenHash(null));
  }

  @Test
  void sharedKeysCarryNoTokenHash() {
    String key = CacheKeyHelper.buildImportPatientsResultKey(new IntegrationValues("sys", "wp", "TOKEN"), "job1");

    assertEquals("sys|ImportPatientsResult|wp|job1", key);
    // Import results are shared across users: a different token still gives the same key.
    assertEquals(key, CacheKeyHelper.buildImportPatientsResultKey(new IntegrationValues("sys", "wp", "other"), "job1"));
    assertEquals("meddi|NccMeddiLicenceCount|type|url|sap",
        CacheKeyHelper.buildNccMeddiLicenceCountKey("type", "url", "sap"));
    assertEquals("cgm|GetUsers", CacheKeyHelper.buildGetUsersKey());
  }

}
