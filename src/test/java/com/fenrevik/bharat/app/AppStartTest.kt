/*
 * Checks the app's start-up path under Robolectric. The application class named in the manifest
 * publishes itself through its companion's context and instance. The launcher intent resolves to
 * SplashActivity, which starts MainActivity and finishes only after three seconds. A back press
 * during the splash cancels that start. Both timing tests sleep until the main looper has a
 * scheduled task before advancing the clock, because that task is posted from another thread.
 */
package com.fenrevik.bharat.app

import android.os.Looper
import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationFromTheManifestSetsItsContext() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BhaktiBharatApplication)
        assertSame(app, BhaktiBharatApplication.context)
        assertSame(app, BhaktiBharatApplication.instance)
    }

    @Test
    fun launcherSplashOpensMainActivityAfterThreeSeconds() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        // Taken before setup, so the 2999 ms window below counts from before the splash began, not
        // from when its task was posted.
        val started = SystemClock.uptimeMillis()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val mainLooper = shadowOf(Looper.getMainLooper())
        while (mainLooper.nextScheduledTaskTime == Duration.ZERO) Thread.sleep(10)

        // Idles to 1 ms short of three seconds after started. If setup and the wait took 40 ms,
        // this idles 2959 ms, so a task due 3000 ms after its later posting has not run yet.
        mainLooper.idleFor(Duration.ofMillis(started + 2999 - SystemClock.uptimeMillis()))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertFalse(splash.isFinishing)

        // The next 100 ms crosses the three-second mark, so the posted start of MainActivity runs
        // and the splash finishes.
        mainLooper.idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun backDuringTheSplashOpensNothing() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val mainLooper = shadowOf(Looper.getMainLooper())
        while (mainLooper.nextScheduledTaskTime == Duration.ZERO) Thread.sleep(10)
        // Back and teardown both come before the delayed task is due; idling 4 s afterwards must
        // still show no started activity.
        controller.get().onBackPressed()
        controller.pause().stop().destroy()
        mainLooper.idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
