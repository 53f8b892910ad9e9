/*
 * Holds a member's names and ext user id; fullName joins the names with a space, and qrBitmap
 * encodes the id.
 */
package app.checkin

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import net.glxn.qrgen.android.QRCode

class QRCodeViewModel(
    private val firstName: String,
    private val lastName: String,
    val extUserId: String
) : ViewModel() {

    val fullName: String
        get() = "$firstName $lastName"

    /**
     * The bitmap is built once on first access and then reused while this view model lives.
     */
    val qrBitmap: Bitmap by lazy {
        QRCode.from(extUserId).bitmap()
    }
}
