package app.calendar

import com.facebook.drawee.view.SimpleDraweeView

/**
 * Base of the list-row holders kept in a row view's tag: the avatar view and the position the row
 * currently shows.
 */
open class AddressHandler {
    @JvmField
    var photoView: SimpleDraweeView? = null

    @JvmField
    var position: Int = 0
}
