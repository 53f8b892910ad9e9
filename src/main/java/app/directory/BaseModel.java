/*
 * Abstract base giving every model subclass a public, mutable title field.
 */
package app.directory;

public abstract class BaseModel {
    public String title;
}
