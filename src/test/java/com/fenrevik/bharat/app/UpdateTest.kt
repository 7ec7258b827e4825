/*
 * Drives the update handling that MainActivity sets up when it starts, with FakeAppUpdateManager
 * standing in for the store through the shadowed factory. setUp installs a fresh fake before each
 * test, so every MainActivity built by start() asks that fake. Tests play the store's side by
 * offering, accepting, downloading and delivering the flow's result. They then check toasts, the
 * install dialog and the fake's flags. The activity's lifecycle, driven through the controller,
 * decides when checks and listeners run.
 */
package com.fenrevik.bharat.app

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowAppUpdateManagerFactory::class],
    instrumentedPackages = ["com.google.android.play.core.appupdate"]
)
class UpdateTest {
    private lateinit var store: FakeAppUpdateManager

    @Before
    fun setUp() {
        store = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        ShadowAppUpdateManagerFactory.fake = store
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Plays the store's part: its flow's result goes to the launcher that MainActivity registered. */
    private fun deliverFlowResult(activity: MainActivity, resultCode: Int) {
        // The registry's keys and request codes are reachable here only through its saved state,
        // so it is saved into a Bundle to look them up.
        val state = Bundle().also { activity.activityResultRegistry.onSaveInstanceState(it) }
        val keys = state.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS")!!
        // The two lists are parallel: the entry at a key's index is the request code assigned to
        // that key.
        val codes = state.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS")!!
        // activity_rq#0 is the key of the first launcher the activity registered. Dispatching its
        // code hands resultCode to that launcher's callback, as if the store's flow had ended.
        activity.activityResultRegistry.dispatchResult(codes[keys.indexOf("activity_rq#0")], resultCode, null)
        idle()
    }

    /** Starts MainActivity with a flexible update on offer, which the user accepts and downloads. */
    private fun startDownloadingUpdate(): ActivityController<MainActivity> {
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        val controller = start()
        // The download is left running, not complete, so each test chooses when it ends relative
        // to the lifecycle.
        store.userAcceptsUpdate()
        store.downloadStarts()
        return controller
    }

    private fun startAndDownloadUpdate() {
        startDownloadingUpdate()
        store.downloadCompletes()
        idle()
    }

    @Test
    fun flexibleUpdateStartsPlaysFlowOnlyWhenOffered() {
        start()
        // With no update set, starting MainActivity must not open the flow.
        assertFalse(store.isConfirmationDialogVisible)

        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        start()
        assertTrue(store.isConfirmationDialogVisible)
    }

    @Test
    fun cancelledFlowToastsAndAnyOtherResultChecksAgain() {
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        val activity = start().get()
        store.userRejectsUpdate()
        // userRejectsUpdate has already closed the fake's dialog; RESULT_CANCELED must then show a
        // toast and not reopen the flow.
        deliverFlowResult(activity, Activity.RESULT_CANCELED)
        // The trailing space is part of the expected text.
        assertEquals("Update cancelled by user ", ShadowToast.getTextOfLatestToast())
        assertFalse(store.isConfirmationDialogVisible)

        // Any other code, here RESULT_FIRST_USER, makes the activity check again; the update is
        // still on offer, so the flow reopens.
        deliverFlowResult(activity, Activity.RESULT_FIRST_USER)
        assertTrue(store.isConfirmationDialogVisible)
    }

    @Test
    fun downloadedUpdateAsksToInstallAndCancelCloses() {
        startAndDownloadUpdate()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("An update has just been downloaded.", dialog.findViewById<TextView>(R.id.message).text)
        // The dialog's title and remember-me views are hidden for this message.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.title).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.rememberMe).visibility)

        dialog.findViewById<TextView>(R.id.textNo).performClick()
        assertFalse(dialog.isShowing)
        // No closes the dialog without completing the update.
        assertFalse(store.isInstallSplashScreenVisible)
    }

    @Test
    fun okCompletesTheUpdateAndCloses() {
        startAndDownloadUpdate()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.textYes).performClick()
        assertTrue(store.isInstallSplashScreenVisible)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun downloadFoundOnResumeAsksToInstall() {
        val controller = startDownloadingUpdate()
        // The download completes while paused, and any dialog raised then is dismissed, so a
        // dialog showing after resume comes from the resume-time check.
        controller.pause()
        store.downloadCompletes()
        ShadowDialog.getLatestDialog().dismiss()

        controller.resume()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun destroyedActivityHearsNoMoreDownloads() {
        // Destroyed before the download ends: a completion afterwards must raise no dialog.
        startDownloadingUpdate().pause().stop().destroy()
        store.downloadCompletes()
        idle()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
