package app.instant;

import java.io.Serializable;

import app.time.TimeChronology;
import app.time.TimeInstant;
import app.time.TimeUtils;
import app.time.TimeZoneInfo;
import app.time.chrono.DefaultChronology;

/**
 * BaseInstant is an abstract implementation of {@link TimeInstant} that stores
 * data in <code>long</code> and chronology fields.
 * <p>
 * BaseInstant subclasses may be mutable through {@link #setMillis(long)}.
 *
 */
public abstract class BaseInstant
        extends app.instant.FormattableInstant
        implements TimeInstant, Serializable {

    /** The chronology to use */
    private volatile TimeChronology chronology;
    /** The millis from 1970-01-01T00:00:00Z */
    private volatile long millis;

    /**
     * Constructs an instance set to the current time
     * using the default chronology.
     */
    public BaseInstant() {
        // The clock is read once, at construction. The instance does not follow the current time
        // afterwards.
        this(TimeUtils.currentTimeMillis(), DefaultChronology.getDefault());
    }

    /**
     * Constructs an instance from a millisecond instant,
     * using the default chronology.
     * 
     * @param instant  the millis from 1970-01-01T00:00:00Z
     */
    public BaseInstant(long instant) {
      this(instant, DefaultChronology.getDefault());
    }

    /**
     * Constructor that accepts an instant and a time zone.
     * 
     * @param instant  the millis from 1970-01-01T00:00:00Z
     * @param zone  the time zone used for the default chronology
     */
    public BaseInstant(final long instant, TimeZoneInfo zone) {
        this(instant, DefaultChronology.forZone(zone));
    }

    /**
     * Constructor that accepts an instant and a chronology.
     * 
     * @param instant  the millis from 1970-01-01T00:00:00Z
     * @param chrono  the chronology
     */
    public BaseInstant(final long instant, TimeChronology chrono) {
        // Order matters here. The chronology is resolved first because checkInstant receives it,
        // and normalize runs last so it sees the adjusted millis.
        super();
        // checkChronology and checkInstant are overridable and run during construction, before any
        // subclass field initializers have run.
        this.chronology = checkChronology(chrono);
        this.millis = checkInstant(instant, this.chronology);
        normalize();
    }

    //-----------------------------------------------------------------------
    /**
     * Replaces the chronology at the minimum and maximum instants.
     */
    private void normalize() {
        // Only the exact long extremes switch to the UTC form of the chronology. Every other value
        // keeps the chronology as given.
        if (millis == Long.MIN_VALUE || millis == Long.MAX_VALUE) {
            this.chronology = this.chronology.withUtc();
        }
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the Chronology of the datetime.
     * 
     * @return the chronology
     */
    public TimeChronology getChronology() {
        return chronology;
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the millis, which is the millisecond instant of the datetime.
     * This value is milliseconds from 1970-01-01T00:00:00Z.
     * 
     * @return the millisecond instant
     */
    public long getMillis() {
        return millis;
    }

    //-----------------------------------------------------------------------
    /**
     * Checks the chronology to ensure it is valid for this instant.
     * This method is called by the constructors.
     * 
     * @param chronology  the chronology
     * @return the chronology to use
     */
    protected TimeChronology checkChronology(TimeChronology chronology) {
        return TimeUtils.getChronology(chronology);
    }

    /**
     * Checks the instant to ensure it is valid.
     * <p>
     * Subclasses may validate and/or adjust the millisecond instant.
     * This method is called by the constructors and {@link #setMillis(long)}.
     * 
     * @param millis  the millis from 1970-01-01T00:00:00Z
     * @param chronology  the chronology
     * @return the updated instant
     */
    protected long checkInstant(final long millis, final TimeChronology chronology) {
        // By default every value is accepted unchanged, including Long.MIN_VALUE and
        // Long.MAX_VALUE.
        return millis;
    }

    //-----------------------------------------------------------------------
    /**
     * Sets the milliseconds of this instant.
     *
     * @param millis  the updated milliseconds from the epoch
     */
    protected void setMillis(long millis) {
        // Updates pass through checkInstant with the current chronology, so subclass validation
        // applies to them as well as to construction.
        this.millis = checkInstant(millis, chronology);
    }

}
