/*
 * Inflates activity_main once and looks up its five views by id at construction, so callers get
 * typed view references from the fields; inflate is the only way to build one, because the
 * constructor is private.
 */
package com.fenrevik.bharat.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.webkit.WebView
import com.fenrevik.bharat.app.R

/**
 * The view binding of layout activity_main, as Android's Gradle plugin would generate it.
 */
class ActivityMainBinding private constructor(val root: View) {
    val noInternetLayout: View = root.findViewById(R.id.noInternetLayout)
    val btnTryAgain: Button = root.findViewById(R.id.btnTryAgain)
    val webViewLayout: View = root.findViewById(R.id.webViewLayout)
    val webView: WebView = root.findViewById(R.id.webView)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)

    /**
     * Inflates with no parent and attachToRoot false, so root is attached nowhere until the caller
     * adds it.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false))
    }
}
