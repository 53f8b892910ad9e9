/*
 * Reports a group data parsing failure with the fixed code -10. The message is the
 * error_group_data string, then "Error code: GCP-10", then the wrapped exception on its own line,
 * which reads "null" when none was given.
 */
package com.seltetor.cheetahdirectoryandroidlib.tasks

import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R

class GroupDataParsingException(exception: java.lang.Exception? = null)
    : JSONDataException(exception as java.lang.Exception?) {

    companion object {
        private const val  errorCode = -10
    }

    override fun getErrorCode(): Int {
        return errorCode
    }

    override fun getErrorMessage(): String {
        return DCApplication.getInstance().getString(R.string.error_group_data) +
                "\nError code: GCP" + getErrorCode() +
                "\n" + wrappedException
    }
}
