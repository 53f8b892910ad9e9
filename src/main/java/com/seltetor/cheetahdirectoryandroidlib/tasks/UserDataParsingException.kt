/*
 * Reports a user data parsing failure with the fixed code -12. The message is the error_user_data
 * string followed by "Error code: UCP-12". The wrapped exception is not appended.
 */
package com.seltetor.cheetahdirectoryandroidlib.tasks

import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R

class UserDataParsingException(exception: java.lang.Exception? = null)
    : JSONDataException(exception as java.lang.Exception?) {

    companion object {
        private const val  errorCode = -12
    }

    override fun getErrorMessage(): String {
        return DCApplication.getInstance().getString(R.string.error_user_data) +
                "\nError code: UCP" + getErrorCode()
    }

    override fun getErrorCode(): Int {
        return errorCode
    }
}
