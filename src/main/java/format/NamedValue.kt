/*
 * Pairs a name with an optional detail string; equality and hash codes compare both, while
 * toString shows only the name. PayloadDecoder implementations report a size and decode a
 * NamedValue, possibly null, from a byte array at an offset.
 */
package format

class NamedValue(private val name: String, private val detail: String?) {

    interface PayloadDecoder {
        fun size(): Int
        fun decode(payload: ByteArray, offset: Int): NamedValue?
    }

    fun getName() = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedValue) return false

        if (name != other.name) return false
        if (detail != other.detail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (detail?.hashCode() ?: 0)
        return result
    }

    override fun toString() = name

    companion object {
        /**
         * A shared value with no detail, equal to any NamedValue with the same name and a null
         * detail.
         */
        @JvmField
        val UNKNOWN = NamedValue("UNKNOWN", null)
    }

}
