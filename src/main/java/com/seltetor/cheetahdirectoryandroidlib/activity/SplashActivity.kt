/*
 * Launch screen that forwards to DirectoryEntryPoint and copies in the extras of the intent that
 * started it. On Android 10 (API Q) and newer it forwards at once without showing a layout. Older
 * versions show the splash layout and forward after 1000 ms with a fade transition. The handler is
 * created only once and its callbacks are removed in onDestroy, so a pending forward cannot run
 * after the activity is destroyed.
 */
package com.seltetor.cheetahdirectoryandroidlib.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.seltetor.cheetahdirectoryandroidlib.DirectoryEntryPoint
import com.seltetor.cheetahdirectoryandroidlib.R

class SplashActivity : AppCompatActivity() {

    private var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            navigateToDirectory()
        } else {
            setContentView(R.layout.activity_splash)

            Looper.myLooper()?.let { myLooper ->
                if (handler == null) {
                    handler = Handler(myLooper)

                    handler!!.postDelayed(
                        {
                            navigateToDirectory()
                            overridePendingTransition(
                                R.anim.fade_in,
                                R.anim.fade_out
                            )
                        },
                        1000
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    private fun navigateToDirectory() {
        val intent = Intent(this,
            DirectoryEntryPoint::class.java)
            .putExtras(getIntent())

        startActivity(intent)
        // Removes the splash from the back stack so Back does not return to it.
        finish()
    }
}
