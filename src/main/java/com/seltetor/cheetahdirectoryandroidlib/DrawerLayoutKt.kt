/*
 * Treats the right-side drawer as usable when its lock mode is unlocked or was never set.
 */
package com.seltetor.cheetahdirectoryandroidlib

import android.view.Gravity

import androidx.drawerlayout.widget.DrawerLayout

public fun DrawerLayout.isEndDrawerUnlocked(): Boolean {
    val lockMode = getDrawerLockMode(Gravity.RIGHT)

    return lockMode == DrawerLayout.LOCK_MODE_UNLOCKED || lockMode == DrawerLayout.LOCK_MODE_UNDEFINED
}
