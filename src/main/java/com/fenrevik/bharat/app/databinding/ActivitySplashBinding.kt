package com.fenrevik.bharat.app.databinding

import android.view.LayoutInflater
import android.view.View
import com.fenrevik.bharat.app.R

/**
 * The view binding of layout activity_splash, as Android's Gradle plugin would generate it.
 */
class ActivitySplashBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null, false))
    }
}
