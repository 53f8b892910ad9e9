package app.validation

/**
 * Decides whether a scanned barcode can be a member code (the external user id that the
 * membership badge shows as a QR code): one word of printable ASCII, without spaces or control
 * characters, so camera misreads and partial text are not submitted.
 */
object BarcodeValidator {
    private val memberCode = Regex("[\\x21-\\x7E]+")

    @JvmStatic
    fun isValid(code: String): Boolean = memberCode.matches(code)
}
