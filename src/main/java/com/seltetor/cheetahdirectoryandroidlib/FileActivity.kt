/*
 * Shows a web page in a WebView with JavaScript enabled, taking the title from the "label" extra
 * and the address from "url". The URL is loaded only on a fresh creation. After recreation the
 * WebView restores its own history from the bundle written in onSaveInstanceState, so loading the
 * URL again would reset it.
 */
package com.seltetor.cheetahdirectoryandroidlib

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

class FileActivity : Activity() {
    private lateinit var fileView: WebView
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webfiles)
        val b: Bundle? = intent.extras
        actionBar?.let { it.title = b?.getString("label") }
        fileView = findViewById<WebView>(R.id.fileview)
        fileView.getSettings().setJavaScriptEnabled(true)
        if (savedInstanceState == null) {
            val url = b?.getString("url")
            if (url != null) {
                fileView.loadUrl(url)
            }
        } else {
            fileView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fileView.saveState(outState)
    }
}
