/*
 * Declares a public class in this package with no members of its own.
 */
package cg.cz.integration.server.meddi.dto;

public class UploadFileOutputWrapper {
}
