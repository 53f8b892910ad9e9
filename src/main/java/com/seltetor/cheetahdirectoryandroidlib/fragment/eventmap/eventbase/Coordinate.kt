/*
 * Carries a latitude and longitude pair through Android Parcels, writing and reading the two
 * doubles in the same order.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment.eventmap.eventbase

import android.os.Parcel
import android.os.Parcelable

data class Coordinate(val latitude: Double, val longitude: Double): Parcelable {

    class CoordinateCreator : Parcelable.Creator<Coordinate> {
        override fun newArray(size: Int)= arrayOfNulls<Coordinate>(size)

        /**
         * Arguments are evaluated left to right, so the first double read becomes latitude,
         * matching writeToParcel.
         */
        override fun createFromParcel(source: Parcel) = Coordinate(source.readDouble(), source.readDouble())
    }

    override fun describeContents() = 0


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks for it.
         */
        @JvmField
        val CREATOR = CoordinateCreator()
    }

}
