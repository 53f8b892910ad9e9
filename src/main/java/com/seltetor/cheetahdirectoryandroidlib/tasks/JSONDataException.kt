/*
 * Base for data errors that supply a display message and a numeric code, and can wrap an
 * exception.
 */
package com.seltetor.cheetahdirectoryandroidlib.tasks

abstract class JSONDataException(val wrappedException: java.lang.Exception? = null) : Exception() {

    abstract fun getErrorMessage() :String

    abstract fun getErrorCode() : Int
}
