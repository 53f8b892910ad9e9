package validation;

public abstract class BarcodeValidator {

    /** The text cut to at most maxLength characters; shorter text is returned as it is. */
    public static String truncate(String text, int maxLength) {
        if (text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }
}
