package com.fenrevik.bharat.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as Android does, with Robolectric as the host: the manifest's launcher activity,
 * the splash's 3 seconds, then the activity the splash asked for, and prints what the screen
 * shows. Not a test: its name keeps it out of the test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        println("${app.javaClass.simpleName} started; ${splash.javaClass.simpleName} shows its splash")
        val mainLooper = shadowOf(Looper.getMainLooper())
        // The splash's coroutine posts to the main looper from another thread: wait for it.
        while (mainLooper.nextScheduledTaskTime == Duration.ZERO) Thread.sleep(10)
        mainLooper.idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        println("after 3 s: the splash ${if (splash.isFinishing) "finished" else "stays"}; it started ${next.component!!.shortClassName}")
        val main = launch(next)
        for (name in listOf("webViewLayout", "noInternetLayout")) {
            val view = main.findViewById<View>(main.resources.getIdentifier(name, "id", app.packageName))
            println("$name: ${if (view.visibility == View.VISIBLE) "visible" else "hidden"}")
        }
        println("WebView loaded: ${shadowOf(main.findViewById<WebView>(R.id.webView)).lastLoadedUrl}")
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
