/*
 * Reports bad group data with the fixed code -9. The message is the localized error_group_data
 * string followed by the line "Error code: GCD-9". A wrapped exception is kept but not shown.
 */
package com.seltetor.cheetahdirectoryandroidlib.tasks

import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R

class GroupDataException(exception: java.lang.Exception? = null)
    : JSONDataException(exception as java.lang.Exception?) {

    companion object {
        private const val  errorCode = -9
    }

    override fun getErrorMessage(): String {
        return DCApplication.getInstance().getString(R.string.error_group_data) +
                "\nError code: GCD" + getErrorCode()
    }

    override fun getErrorCode(): Int {
        return errorCode
    }
}
