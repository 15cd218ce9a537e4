/*
 * Compares two JSON patient records and lists which FIELDS differ. build reads each field from
 * both records, except street, which composeStreet merges with the house numbers, then isEqual
 * trims and normalizes both values per field and compares them case-insensitively, so spacing,
 * prefixes or a time suffix do not count as differences.
 */
package cg.cz.integration.client;

import org.json.JSONArray;
import org.json.JSONObject;

public class PatientDiffBuilder {

  private PatientDiffBuilder() {
  }

  /**
   * This order sets the order of names in the result's "fields" array.
   */
  public static final String[] FIELDS = {
      "firstName",
      "lastName",
      "birthNumber",
      "birthDate",
      "insuranceCompanyCode",
      "phone",
      "contactEmail",
      "street",
      "city",
      "postCode"};

  /**
   * Returns {"hasdiff": bool, "fields": [names]}; if either record is null nothing is compared and
   * hasdiff is false. Missing keys read as "".
   */
  public static JSONObject build(JSONObject cloudPatient, JSONObject aisPatient) {
    JSONObject result = new JSONObject();
    JSONArray fields = new JSONArray();
    if (cloudPatient != null && aisPatient != null) {
      for (String field : FIELDS) {
        String cloudValue;
        String aisValue;
        if ("street".equals(field)) {
          cloudValue = composeStreet(cloudPatient);
          aisValue = composeStreet(aisPatient);
        } else {
          cloudValue = cloudPatient.optString(field, "");
          aisValue = aisPatient.optString(field, "");
        }
        if (!isEqual(field, cloudValue, aisValue)) {
          fields.put(field);
        }
      }
    }
    result.put("hasdiff", fields.length() > 0);
    result.put("fields", fields);
    return result;
  }

  public static String composeStreet(JSONObject patient) {
    String street = patient.optString("street", "").trim();
    String descriptiveNumber = patient.optString("descriptiveNumber", "").trim();
    String guideNumber = patient.optString("guideNumber", "").trim();
    String number;
    // Example: street "Main" with numbers "12" and "3" gives "Main 12/3"; with only one number,
    // that one is used.
    if (!descriptiveNumber.isEmpty() && !guideNumber.isEmpty()) {
      number = descriptiveNumber + "/" + guideNumber;
    } else {
      number = descriptiveNumber.isEmpty() ? guideNumber : descriptiveNumber;
    }
    String result;
    // A street already ending with the number is kept, so "Main 12/3" stays unchanged; an empty
    // street yields just the number.
    if (number.isEmpty() || street.endsWith(number)) {
      result = street;
    } else {
      result = street.isEmpty() ? number : street + " " + number;
    }
    return result;
  }

  public static boolean isEqual(String field, String cloudValue, String aisValue) {
    return normalize(field, cloudValue).equalsIgnoreCase(normalize(field, aisValue));
  }

  public static String normalize(String field, String value) {
    // The literal text "null" counts as a missing value.
    String result = value == null || "null".equals(value) ? "" : value.trim();
    switch (field) {
      case "postCode":
        result = result.replace(" ", "");
        break;
      case "insuranceCompanyCode":
        if ("?".equals(result)) {
          result = "";
        }
        if (result.toUpperCase().startsWith("CZ")) {
          result = result.substring(2);
        }
        break;
      case "phone":
        result = result.replace(" ", "");
        // Spaces go first, so "+420 123 456" and "00420123456" both become "123456".
        if (result.startsWith("+420")) {
          result = result.substring(4);
        } else if (result.startsWith("00420")) {
          result = result.substring(5);
        }
        break;
      case "birthDate":
        // "1980-01-02T00:00" becomes "1980-01-02".
        if (result.length() > 10) {
          result = result.substring(0, 10);
        }
        break;
      case "birthNumber":
        // "800102/1234" becomes "8001021234".
        result = result.replace("/", "").replace(" ", "");
        break;
      default:
        break;
    }
    return result;
  }

}
