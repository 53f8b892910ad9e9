/*
 * Works as a launch trampoline. On each start it asks the application whether the splash should be
 * shown, then opens either SplashActivity or DirectoryEntryPoint. The opening transition animation
 * is suppressed, using the newer per-activity call from Android 14 and the deprecated call on
 * older versions. It then finishes itself so it never stays in the back stack.
 */
package com.seltetor.cheetahdirectoryandroidlib

import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.seltetor.cheetahdirectoryandroidlib.activity.SplashActivity

class FakeSplashActivity : AppCompatActivity() {
    override fun onStart() {
        super.onStart()
        val targetActivity = if ((application as DCApplication).shouldShowSplash()) {
            SplashActivity::class.java
        } else {
            DirectoryEntryPoint::class.java
        }
        startActivity(Intent(this, targetActivity))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                0, 0,
                0
            )
        } else {
            @Suppress("DEPRECATION") overridePendingTransition(
                0, 0
            )
        }
        finish()
    }
}
