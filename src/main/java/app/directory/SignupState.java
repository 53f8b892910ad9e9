/*
 * Signup progress record: the chosen flow plus email, phone and terms completion flags.
 */
package app.directory;

public class SignupState extends BaseModel {
    public SignupMode flow;
    public boolean emailVerified;
    public boolean phoneVerified;
    public boolean termsAccepted;
}
