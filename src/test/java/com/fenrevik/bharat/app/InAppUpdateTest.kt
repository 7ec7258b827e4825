/*
 * Exercises InAppUpdate directly against the app-update library's FakeAppUpdateManager, which the
 * shadowed factory hands out in place of the real store. A throwaway ComponentActivity supplies
 * the context and the result launcher that each InAppUpdate is built with. Because the factory
 * returns whichever fake is current at construction, newStore must run before building an
 * InAppUpdate that should see a fresh store. Tests drive the fake through offer, accept, download
 * and completion, then inspect logs, dialogs and the fake's flags to see how InAppUpdate reacted.
 */
package com.fenrevik.bharat.app

import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * instrumentedPackages lets Robolectric replace AppUpdateManagerFactory's static create with the
 * shadow's; without it the app would reach the real manager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowAppUpdateManagerFactory::class],
    instrumentedPackages = ["com.google.android.play.core.appupdate"]
)
class InAppUpdateTest {
    private val caller = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
    private val launcher =
        caller.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}
    private lateinit var store: FakeAppUpdateManager

    @Before
    fun setUp() {
        newStore()
    }

    /**
     * ShadowAppUpdateManagerFactory.create returns the fake set here, so any InAppUpdate built
     * later talks to this store.
     */
    private fun newStore() {
        store = FakeAppUpdateManager(caller)
        ShadowAppUpdateManagerFactory.fake = store
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Plays the store's part: offers an update, runs its flow and downloads it. */
    private fun downloadUpdate() {
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        // Runs the store's update flow so the fake shows its confirmation dialog, the state from
        // which the accept and download calls follow.
        store.startUpdateFlowForResult(
            store.appUpdateInfo.result, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
        )
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        // Lets queued main-looper work run, so dialogs raised in reaction to the download exist
        // before the assertions look.
        idle()
    }

    /**
     * An InstallState reporting only the given status, fed straight to onStateUpdate without going
     * through the fake store.
     */
    private fun state(status: Int) = object : InstallState() {
        override fun installStatus() = status
        override fun installErrorCode() = 0
        override fun bytesDownloaded() = 0L
        override fun totalBytesToDownload() = 0L
        override fun packageName() = caller.packageName
    }

    /**
     * True if any entry under tag installState has the message expected when no flexible update is
     * offered.
     */
    private fun noUpdateLogged() =
        ShadowLog.getLogsForTag("installState").any { it.msg == "No Update available" }

    @Test
    fun constructionLogsWhenNoFlexibleUpdateIsOfferedElseStartsTheFlow() {
        InAppUpdate(caller, launcher)
        idle()
        assertTrue(noUpdateLogged())
        assertFalse(store.isConfirmationDialogVisible)

        // Clears the first half's log, because the second half must see that message absent.
        ShadowLog.reset()
        newStore()
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        InAppUpdate(caller, launcher)
        idle()
        assertFalse(noUpdateLogged())
        assertTrue(store.isConfirmationDialogVisible)
    }

    @Test
    fun listenerAsksToInstallWhenDownloadedAndOkCompletes() {
        InAppUpdate(caller, launcher)
        downloadUpdate()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("An update has just been downloaded.", dialog.findViewById<TextView>(R.id.message).text)

        // Pressing Yes must complete the update, which on the fake shows the install splash
        // screen, and must close the dialog.
        dialog.findViewById<TextView>(R.id.textYes).performClick()
        assertTrue(store.isInstallSplashScreenVisible)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun onResumeAsksToInstallADownloadedUpdate() {
        // The download completes before this InAppUpdate exists, so nothing it registered could
        // have heard it; only the check in onResume can find it.
        downloadUpdate()
        val update = InAppUpdate(caller, launcher)
        idle()
        assertNull(ShadowDialog.getLatestDialog())

        update.onResume()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun downloadedStateShowsOneDialog() {
        // A single DOWNLOADED state fed in directly must show exactly one dialog.
        InAppUpdate(caller, launcher).onStateUpdate(state(InstallStatus.DOWNLOADED))
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun cancelledFailedAndUnknownStatesAndOnDestroyStopTheListener() {
        val stops = listOf<(InAppUpdate) -> Unit>(
            { it.onStateUpdate(state(InstallStatus.CANCELED)) },
            { it.onStateUpdate(state(InstallStatus.FAILED)) },
            { it.onStateUpdate(state(InstallStatus.UNKNOWN)) },
            { it.onDestroy() }
        )
        // A fresh store each round keeps the last round's download from carrying over. After each
        // stopping call, a full download must raise no dialog, showing InAppUpdate no longer
        // reacts to install states.
        for (stop in stops) {
            newStore()
            stop(InAppUpdate(caller, launcher))
            downloadUpdate()
            assertNull(ShadowDialog.getLatestDialog())
        }
    }
}
