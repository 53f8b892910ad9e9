/*
 * Watches text input and toggles a button's clickability and text color by whether the text passes
 * a check. When the watcher holds the platform email pattern, the text goes through
 * AppUtils.isValidEmail; with any other pattern it must be at least eight characters long and
 * match that pattern in full. On each change the button is looked up by id in the activity, and
 * its state is touched only when it differs from the state that is wanted.
 */
package app.util;

import android.app.Activity;
import android.util.Patterns;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.seltetor.cheetahdirectoryandroidlib.R;

import app.adapters.EmptyTextWatcher;

import java.util.regex.Pattern;

public class ButtonEnablingWatcher extends EmptyTextWatcher {

    private final Activity activity;
    private final Pattern pattern;
    private int buttonId;

    public ButtonEnablingWatcher(Activity activity, int buttonId, Pattern pattern) {
        this.activity = activity;
        this.pattern = pattern;
        this.buttonId = buttonId;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        Boolean isEnabled;

        // enable button if not empty
        if (text.length() > 0) {
            // if email, verify
            if (pattern.equals(Patterns.EMAIL_ADDRESS)) {
                // Reached only when the pattern is the very Patterns.EMAIL_ADDRESS instance, since
                // Pattern does not override equals; a separately compiled copy of the same regex
                // goes to the length-and-match branch instead.
                if (AppUtils.isValidEmail((text.toString()))) isEnabled = true;
                else isEnabled = false;
                // check if minimum of 8 and matches regex
            } else {
                // matches() needs the whole text to match, not a part of it; for example
                // "abc12345" passes the length check at exactly 8 characters and must then match
                // the pattern end to end.
                if (text.length() >= 8 && pattern.matcher(text).matches()) isEnabled = true;
                else isEnabled = false;
            }
        } else {
            isEnabled = false;
        }

        // Looked up on every change rather than held, so if the id is not in the activity's
        // current layout this is null and nothing changes.
        Button resetPass = (Button) activity.findViewById(buttonId);
        if (resetPass != null) {
            // Activate button if enabled
            if (isEnabled == true) {
                // Checking isClickable first means the color is set only on a real change, not on
                // every keystroke; the clickable flag is what tells which color is currently
                // shown.
                if (!resetPass.isClickable()) {
                    resetPass.setClickable(true);
                    resetPass.setTextColor(ContextCompat.getColor(activity, R.color.enabled_button));
                }
            }

            // Deactivate button
            else {
                if (resetPass.isClickable()) {
                    resetPass.setClickable(false);
                    resetPass.setTextColor(ContextCompat.getColor(activity, R.color.disabled_button));
                }
            }
        }
    }
}
