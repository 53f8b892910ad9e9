/*
 * Reports bad user data with the fixed code -11. The message is the localized error_user_data
 * string followed by "Error code: UCD-11". A wrapped exception is kept but left out.
 */
package com.seltetor.cheetahdirectoryandroidlib.tasks

import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R

class UserDataException(exception: java.lang.Exception? = null)
    : JSONDataException(exception as java.lang.Exception?) {

    companion object {
        private const val  errorCode = -11
    }

    override fun getErrorMessage(): String {
        return DCApplication.getInstance().getString(R.string.error_user_data) +
                "\nError code: UCD" + getErrorCode()
    }

    override fun getErrorCode(): Int {
        return errorCode
    }
}
