/*
 * Exposes the running Application and its application context through companion properties, both
 * assigned in onCreate before any activity is created.
 */
package com.fenrevik.bharat.app

import android.app.Application
import android.content.Context

class BhaktiBharatApplication : Application() {

    companion object {
        lateinit var instance:BhaktiBharatApplication
            private set
        var context:Context?= null
            private set
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        instance = this
    }
}
