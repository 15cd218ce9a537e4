/*
 * Checks PatientDiffBuilder on JSON patient records. The build method compares two records and
 * returns a hasdiff flag plus a fields array that names each key still differing after normalize.
 * The composeStreet method joins street, descriptive and guide numbers into one line, and the
 * compose helper feeds it a freshly built record.
 */
package cg.cz.integration.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class PatientDiffBuilderTest {

  @Test
  void reportsOnlyTheFieldThatDiffersAfterNormalization() {
    // Every field except city differs from the second record only in case, separators, a time
    // part, a phone prefix or how the street is split, so all of these must compare equal.
    JSONObject cloud = new JSONObject()
        .put("firstName", "Eva").put("lastName", "Nováková").put("birthNumber", "905501/1234")
        .put("birthDate", "1990-05-01T00:00:00").put("insuranceCompanyCode", "CZ111")
        .put("phone", "+420 123 456 789").put("contactEmail", "eva@example.org")
        .put("street", "Main").put("descriptiveNumber", "12").put("guideNumber", "3")
        .put("city", "Brno").put("postCode", "602 00");
    JSONObject ais = new JSONObject()
        .put("firstName", "EVA").put("lastName", "nováková").put("birthNumber", "9055011234")
        .put("birthDate", "1990-05-01").put("insuranceCompanyCode", "111")
        .put("phone", "123456789").put("contactEmail", "EVA@example.org")
        .put("street", "Main 12/3").put("city", "Olomouc").put("postCode", "60200");

    JSONObject result = PatientDiffBuilder.build(cloud, ais);

    assertTrue(result.getBoolean("hasdiff"));
    // Only city is listed, the one field with a real difference (Brno versus Olomouc).
    assertEquals("[\"city\"]", result.getJSONArray("fields").toString());
  }

  @Test
  void nullRecordGivesNoDiff() {
    // A null first record gives hasdiff false and an empty fields array, even though the other
    // record has data.
    JSONObject result = PatientDiffBuilder.build(null, new JSONObject().put("city", "Brno"));

    assertFalse(result.getBoolean("hasdiff"));
    assertTrue(result.getJSONArray("fields").isEmpty());
  }

  @Test
  void composeStreetJoinsNumbers() {
    assertEquals("Main 12/3", compose("Main", "12", "3"));
    assertEquals("Main 3", compose("Main", "", "3"));
    // When the street already holds the descriptive number and no guide number is given, the
    // number is not appended a second time.
    assertEquals("Main 12", compose("Main 12", "12", ""));
    assertEquals("12", compose("", "12", ""));
  }

  @Test
  void normalizeRules() {
    assertEquals("", PatientDiffBuilder.normalize("city", "null"));
    assertEquals("", PatientDiffBuilder.normalize("insuranceCompanyCode", "?"));
    assertEquals("123456789", PatientDiffBuilder.normalize("phone", "00420 123 456 789"));
    // The 00420 prefix is dropped, and so is +420 as the first test shows, but +421 is kept;
    // spaces are removed in both cases.
    assertEquals("+421123456789", PatientDiffBuilder.normalize("phone", "+421 123 456 789"));
  }

  private static String compose(String street, String descriptiveNumber, String guideNumber) {
    return PatientDiffBuilder.composeStreet(new JSONObject().put("street", street)
        .put("descriptiveNumber", descriptiveNumber).put("guideNumber", guideNumber));
  }

}
