/*
 * Splash subclass whose default fragment is never supplied: calling createDefaultFragment throws.
 */
package com.seltetor.cheetahdirectoryandroidlib

import directory.DirectoryModel

class SplashActivity2 : SplashActivity() {
    override fun createDefaultFragment(): DirectoryModel {
        throw AbstractMethodError()
    }
}
