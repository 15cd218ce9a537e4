/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package cg.cz.integration.client;

public class JsonApiCallResultWrapper {
}
