package app.instant;

import app.time.TimeInstant;
import app.time.format.PatternFormats;

/**
 * FormattableInstant adds field accessors and pattern formatting
 * to {@link AbstractInstant}.
 * Only {@link TimeInstant#getMillis()} and {@link TimeInstant#getChronology()}
 * remain unimplemented.
 *
 */
public abstract class FormattableInstant extends AbstractInstant implements TimeInstant {

    /**
     * Constructor.
     */
    protected FormattableInstant() {
        super();
    }

    //------------------------------------------------------------------------
    /**
     * Get the era field value.
     *
     * @return the era
     */
    public int getEra() {
        // Each field getter reads the value from the chronology at the stored millis, so the
        // result depends on that chronology and its zone, not only on the instant.
        return getChronology().era().get(getMillis());
    }

    /**
     * Get the week of the year field value.
     *
     * @return the week of the year
     */
    public int getWeek() {
        return getChronology().weekOfWeekyear().get(getMillis());
    }

    /**
     * Get the day of the year field value.
     *
     * @return the day of the year
     */
    public int getDayOfYear() {
        return getChronology().dayOfYear().get(getMillis());
    }

    /**
     * Get the hour of day field value.
     *
     * @return the hour of day
     */
    public int getHourOfDay() {
        return getChronology().hourOfDay().get(getMillis());
    }

    //-----------------------------------------------------------------------
    /**
     * Output the instant using the specified pattern.
     *
     * @param format  the pattern, null means use {@link #toString()}
     * @return the formatted string
     */
    public String format(String format) {
        // A null pattern falls back to toString(), which prints the ISO date-time form.
        if(format == null)
            return toString();
        return PatternFormats.forPattern(format).print(this);
    }

    public String toString() {
        return super.toString();
    }

}
