package app.instant;

import app.time.TimeInstant;
import app.time.TimeUtils;
import app.time.field.EqualityUtils;
import app.time.format.IsoFormats;

/**
 * AbstractInstant is the base class for most {@link TimeInstant} implementations.
 * It provides default implementations for
 * {@link #toString()}, {@link #isAfterMillis(long)}, {@link #isAfter(TimeInstant)},
 * {@link #isBeforeMillis(long)} and {@link #isBefore(TimeInstant)}.
 *
 */
public abstract class AbstractInstant implements TimeInstant {

    /**
     * Constructor, which allows subclasses to be created.
     */
    protected AbstractInstant() {
        super();
    }

    //------------------------------------------------------------------------

    /**
     * Compares this instant with the specified instant for order.  Returns a
     * negative integer, zero, or a positive integer as this object is less
     * than, equal to, or greater than the specified object.
     *
     * @param instant the instant to compare with
     * @return the value 0 if this is equal to the time-instance; 
     *   a value less than 0 if this is before the time-instance; and
     *   a value greater than 0 if this is after the time-instance
     * @throws NullPointerException if the instant is <code>null</code>
     */
    public int compareInstant(TimeInstant instant) {
        // The identity check lets an instance compare equal to itself without reading the millis.
        // Any other null argument reaches instant.getMillis() and throws NullPointerException.
        if (this == instant) {
            return 0;
        }
        // Only the millis are compared, not the chronology. Two instants at the same millis in
        // different chronologies compare as 0, even though equals() returns false for them.
        long otherMillis = instant.getMillis();
        long thisMillis = this.getMillis();
        if (thisMillis == otherMillis) {
            return 0;
        } else if (thisMillis < otherMillis) {
            return -1;
        }
        return 1;
    }

    //-----------------------------------------------------------------------
    /**
     * Checks if this time-instance is after the specified millisecond
     * instant.
     *
     * @param millisInstant the instant to compare to
     * @return true if this instant is after the specified instant
     */
    public boolean isAfterMillis(long millisInstant) {
        return (this.getMillis() > millisInstant);
    }

    /**
     * Checks if this time-instance is after the specified time-instance.
     * 
     * @param instant the time-instance to check
     * @return true if this instant is after the instant being checked
     */
    public boolean isAfter(TimeInstant instant) {
        // Both isAfter and isBefore delegate to the millis overloads, so overriding isAfterMillis
        // or isBeforeMillis changes these methods too.
        long instantMillis = TimeUtils.getInstantMillis(instant);
        return (this.isAfterMillis(instantMillis));
    }

    //-----------------------------------------------------------------------

    /**
     * Compares this object with the specified object for order.  Returns a
     * negative integer, zero, or a positive integer as this object is less
     * than, equal to, or greater than the specified object.
     *
     * @param obj  the object to compare with
     * @return the value 0 if this is equal to the time-instance;
     *   a value less than 0 if this is before the time-instance; and
     *   a value greater than 0 if this is after the time-instance
     * @throws NullPointerException if the object is <code>null</code>
     * @throws ClassCastException if the object type is not supported
     */
    public int compareTo(Object obj) {
        // Any object that is not a TimeInstant throws ClassCastException here, as the contract
        // states.
        TimeInstant right = (TimeInstant) obj;
        return compareInstant(right);
    }

    //-----------------------------------------------------------------------
    /**
     * Checks if this time-instance is before the specified millisecond
     * instant.
     *
     * @param millisInstant the instant millis to compare to
     * @return true if this instant is before the specified instant
     */
    public boolean isBeforeMillis(long millisInstant) {
        return (this.getMillis() < millisInstant);
    }

    /**
     * Checks if this time-instance is before the specified time-instance.
     *
     * @param instant the time-instance to check
     * @return true if this instant is before the instant being checked
     */
    public boolean isBefore(TimeInstant instant) {
        long instantMillis = TimeUtils.getInstantMillis(instant);
        return (this.isBeforeMillis(instantMillis));
    }

    //-----------------------------------------------------------------------
    /**
     * Checks whether the time-instance is equal to another, comparing
     * the millisecond instant and the chronology.
     *
     * @param readableInstant  the object to compare with
     * @return true if the time-instance is equal to the chronology and instant
     *  from the specified time-instance
     */
    public boolean equals(Object readableInstant) {
        if (this == readableInstant) {
            return true;
        }
        // Any TimeInstant implementation can be equal to this one, not only subclasses. Equality
        // needs both the same millis and equal chronologies.
        if (readableInstant instanceof TimeInstant == false) {
            return false;
        }
        TimeInstant other = (TimeInstant)readableInstant;
        return (this.getMillis() == other.getMillis() &&
                EqualityUtils.equal(getChronology(), other.getChronology()));
    }

    //-----------------------------------------------------------------------
    /**
     * Gets a hash code compatible with equals.
     *
     * @return suitable hashcode
     */
    public int hashCode() {
        // The 64-bit millis are folded into 32 bits by XOR of the high and low halves, the same
        // way Long.hashCode does it. For example, millis 4294967297 gives 1 ^ 1 = 0. Adding the
        // chronology hash keeps equal objects on equal hashes.
        return
            (int) (getMillis() ^ (getMillis() >>> 32)) +
            getChronology().hashCode();
    }

    //-----------------------------------------------------------------------
    /**
     * Output the time-instance in ISO8601 format.
     *
     * @return ISO8601 time formatted string.
     */
    public String toString() {
        return IsoFormats.dateTime().print(this);
    }

}
