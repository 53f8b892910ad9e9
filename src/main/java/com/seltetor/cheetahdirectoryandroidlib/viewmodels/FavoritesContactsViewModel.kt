/*
 * Pins the contact filter to favourites only, because favOnly always reads true and ignores
 * writes.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application

class FavoritesContactsViewModel(app: Application) : ContactsViewModel(app) {
    override var favOnly: Boolean
        get() = true
        set(value) {}
    /**
     * Plain fields, so writing them never sets needsReset.
     */
    override var posGroupId: Long = -1L
    override var posTypeId: Long = -1L
}
