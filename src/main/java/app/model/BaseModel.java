/*
 * Common response base holding a numeric status code and a success flag.
 */
package app.model;

public class BaseModel {
    public int statusCode;
    public boolean success;
}
