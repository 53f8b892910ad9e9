/*
 * Two enum constants, GET and POST, naming HTTP request methods.
 */
package app.util;

public enum HttpMethod {
    GET,
    POST
}
