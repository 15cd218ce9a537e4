/*
 * Declares the I/O-backed operations for reading workplaces, calendars, members, users, cases,
 * events, documents, prescriptions, questionnaires, treatment plans and outbound references, and
 * for writing patient imports, updates, deletions, invitations, files, folders and prescriptions.
 * Every method takes an IntegrationValues first; CacheKeyHelper reads its integration system,
 * workplace id and user token, so that object is the shared context for each call. Every method
 * may throw IOException, and three also declare SQLException.
 */
package cg.cz.integration.server.common;

import cg.cz.integration.client.JsonApiCallResultWrapper;
import cg.cz.integration.g2ais.IntegrationValues;
import cg.cz.integration.server.dto.GetCalendarsOutput;
import cg.cz.integration.server.dto.GetCasesOutput;
import cg.cz.integration.server.dto.GetEventsOutput;
import cg.cz.integration.server.dto.GetMembersOutput;
import cg.cz.integration.server.dto.GetOutboundReferencesOutput;
import cg.cz.integration.server.dto.GetPatientOutput;
import cg.cz.integration.server.dto.GetTreatmentPlansOutput;
import cg.cz.integration.server.dto.GetUserOutput;
import cg.cz.integration.server.dto.GetWorkplacesOutput;
import cg.cz.integration.server.dto.ImportPatientInput;
import cg.cz.integration.server.dto.ImportPatientOutput;
import cg.cz.integration.server.dto.ImportPatientsOutput;
import cg.cz.integration.server.dto.ImportPatientsResultOutput;
import cg.cz.integration.server.dto.PatientUpdate;
import cg.cz.integration.server.dto.PatientsInputBuilder;
import cg.cz.integration.server.dto.PatientsUpdateBuilder;
import cg.cz.integration.server.dto.UpdatePatientsOutput;
import cg.cz.integration.server.meddi.dto.CreateFileOutputWrapper;
import cg.cz.integration.server.meddi.dto.CreateFolderOutputWrapper;
import cg.cz.integration.server.meddi.dto.CreatePrescriptionOutputWrapper;
import cg.cz.integration.server.meddi.dto.DeletePatientOutputWrapper;
import cg.cz.integration.server.meddi.dto.GetDocumentationFilesOutputWrapper;
import cg.cz.integration.server.meddi.dto.GetDocumentationsOutputWrapper;
import cg.cz.integration.server.meddi.dto.GetDocumentsOutputWrapper;
import cg.cz.integration.server.meddi.dto.GetPrescriptionsOutputWrapper;
import cg.cz.integration.server.meddi.dto.GetQuestionnairesOutputWrapper;
import cg.cz.integration.server.meddi.dto.InvitePatientOutputWrapper;
import cg.cz.integration.server.meddi.dto.InviteUserInputBuilder;
import cg.cz.integration.server.meddi.dto.InviteUserOutputWrapper;
import cg.cz.integration.server.meddi.dto.UndeletePatientOutputWrapper;
import cg.cz.integration.server.meddi.dto.UpdatePatientOutputWrapper;
import cg.cz.integration.server.meddi.dto.UploadFileOutputWrapper;

import java.io.IOException;
import java.sql.SQLException;

import org.json.JSONObject;

public interface IMeddiCaller {

  /**
   * Takes only the context, so the result depends on IntegrationValues alone;
   * CacheKeyHelper.buildWorkplacesKey keys it by integration system, workplace and user token
   * hash.
   */
  GetWorkplacesOutput workplaces(IntegrationValues values) throws IOException;

  /**
   * The invitation content comes from a builder rather than plain fields.
   */
  InviteUserOutputWrapper inviteUser(IntegrationValues integrationValues, InviteUserInputBuilder inputBuilder)
      throws IOException;

  /**
   * Imports one patient and returns its output directly, unlike the batch importPatients below.
   */
  ImportPatientOutput importPatient(IntegrationValues integrationValues, ImportPatientInput input) throws IOException;

  GetCalendarsOutput calendars(IntegrationValues values) throws IOException;

  /**
   * Cases come in four variants: by patient id or by RelatedDoctorId, each with or without medical
   * records.
   */
  GetCasesOutput casesDoctor(IntegrationValues values, RelatedDoctorId doctorId) throws IOException;

  GetCasesOutput cases(IntegrationValues values, String patientId) throws IOException;

  GetCasesOutput casesWithMedicalRecord(IntegrationValues values, String patientId) throws IOException;

  GetCasesOutput casesDoctorWithMedicalRecord(IntegrationValues values, RelatedDoctorId doctorId) throws IOException;

  /**
   * Takes only the context, so the user returned is the one its user token identifies.
   */
  GetUserOutput currentUser(IntegrationValues values) throws IOException;

  GetPatientOutput patient(IntegrationValues values, String patientId) throws IOException;

  /**
   * Paired with undeletePatient, which takes the same patient id.
   */
  DeletePatientOutputWrapper deletePatient(IntegrationValues values, String patientId) throws IOException;

  UndeletePatientOutputWrapper undeletePatient(IntegrationValues values, String patientId)
      throws IOException;

  /**
   * This and the next two methods return the generic JsonApiCallResultWrapper instead of a
   * dedicated type, and they alone declare SQLException.
   */
  JsonApiCallResultWrapper finishCase(IntegrationValues values, String caseId) throws IOException, SQLException;

  JsonApiCallResultWrapper detailCase(IntegrationValues values, String caseId) throws IOException, SQLException;

  /**
   * Needs both the patient id and the prescription's own id.
   */
  JsonApiCallResultWrapper deleteErecept(IntegrationValues values, String patientId, String erecipeId)
      throws IOException, SQLException;

  /**
   * Changes one patient; updatePatients handles several through a builder.
   */
  UpdatePatientOutputWrapper updatePatient(IntegrationValues values, String patientId, PatientUpdate patient)
      throws IOException;

  /**
   * Events are read per patient here and per doctor in eventsDoctor.
   */
  GetEventsOutput patientEvents(IntegrationValues values, String patientId) throws IOException;

  GetEventsOutput eventsDoctor(IntegrationValues values, RelatedDoctorId doctorId) throws IOException;

  GetDocumentsOutputWrapper documents(IntegrationValues values, String patientId) throws IOException;

  GetPrescriptionsOutputWrapper prescriptions(IntegrationValues values, String patientId) throws IOException;

  GetQuestionnairesOutputWrapper questionnaires(IntegrationValues values, String patientId)
      throws IOException;

  /**
   * The forApp flag selects between two variants of the same documentation list.
   */
  GetDocumentationsOutputWrapper documentations(
      IntegrationValues integrationValues, String patientId, boolean forApp) throws IOException;

  /**
   * Narrows a patient's documentation to the files of one attachment id.
   */
  GetDocumentationFilesOutputWrapper documentationFiles(
      IntegrationValues integrationValues, String patientId, String attachmentId) throws IOException;

  GetMembersOutput members(IntegrationValues values) throws IOException;

  InvitePatientOutputWrapper invitePatient(IntegrationValues values, String patientId) throws IOException;

  /**
   * A batch import built with PatientsInputBuilder; its outcome is read separately through
   * importPatientsResult by job id.
   */
  ImportPatientsOutput importPatients(IntegrationValues values, PatientsInputBuilder patients) throws IOException;

  /**
   * CacheKeyHelper.buildImportPatientsResultKey keys this result by integration system, workplace
   * and jobId.
   */
  ImportPatientsResultOutput importPatientsResult(IntegrationValues values, String jobId) throws IOException;

  /**
   * Creates a file by name inside a folder of the patient; uploadFile takes the same three ids
   * plus the content as a String.
   */
  CreateFileOutputWrapper createFile(IntegrationValues values, String patientsId, String folderId, String fileName)
      throws IOException;

  UploadFileOutputWrapper uploadFile(IntegrationValues values, String patientsId, String folderId, String fileName,
                                     String file) throws IOException;

  CreateFolderOutputWrapper createFolder(IntegrationValues values, String patientsId, String folderId,
                                         String folderName) throws IOException;

  UpdatePatientsOutput updatePatients(IntegrationValues values, PatientsUpdateBuilder input) throws IOException;

  /**
   * The prescription is passed as a raw JSONObject, not a typed input.
   */
  CreatePrescriptionOutputWrapper createPrescription(IntegrationValues integrationValues, String patientId,
                                                     JSONObject prescription) throws IOException;

  /**
   * The patient-level variant; treatmentPlansDoctor takes no patient or doctor id.
   */
  GetTreatmentPlansOutput treatmentPlans(IntegrationValues integrationValues, String patientId)
      throws IOException;

  /**
   * Patient-level counterpart of outboundReferencesDoctor, which takes only the context.
   */
  GetOutboundReferencesOutput outboundReferences(IntegrationValues integrationValues, String patientId)
      throws IOException;

  GetTreatmentPlansOutput treatmentPlansDoctor(IntegrationValues integrationValues)
      throws IOException;

  GetOutboundReferencesOutput outboundReferencesDoctor(IntegrationValues integrationValues)
      throws IOException;
}
