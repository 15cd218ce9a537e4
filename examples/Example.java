import cg.cz.integration.client.PatientDiffBuilder;
import cg.cz.integration.g2ais.IntegrationValues;
import cg.cz.integration.server.common.RelatedDoctorId;
import cg.cz.integration.server.meddi.CacheKeyHelper;

import org.json.JSONObject;

/**
 * Prints the diff of two patient records and the doctor case-list cache key for the given call.
 * Arguments: CLOUD_JSON AIS_JSON SYSTEM WORKPLACE TOKEN DOCTOR.
 */
public class Example {

  public static void main(String[] args) {
    // Both arguments must be JSON object text, and fewer than six arguments ends in an
    // ArrayIndexOutOfBoundsException before anything prints.
    System.out.println(PatientDiffBuilder.build(new JSONObject(args[0]), new JSONObject(args[1])));
    // Argument order is system, workplace, then token, matching the constructor.
    IntegrationValues values = new IntegrationValues(args[2], args[3], args[4]);
    System.out.println(CacheKeyHelper.buildCasesDoctorKey(values, new RelatedDoctorId(args[5])));
  }

}
