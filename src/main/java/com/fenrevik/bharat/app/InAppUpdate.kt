/*
 * Drives a Play in-app flexible update for one host activity. Construction registers a download
 * listener and, when a flexible update is offered, starts the flow through the host's launcher.
 * Once the download finishes, the listener or a later onResume check shows a dialog whose Ok
 * installs the update. The host calls onResume from its own onResume and onDestroy from its own
 * onDestroy, which removes the listener.
 */
package com.fenrevik.bharat.app

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * The activity both creates the update manager and hosts the dialog; the launcher shows the Play
 * consent screen, and this class never reads its result.
 */
class InAppUpdate (
    activity: Activity,
    activityLauncher: ActivityResultLauncher<IntentSenderRequest>
) : InstallStateUpdatedListener {
    private val parentActivity: Activity = activity
    private val MY_REQUEST_CODE = 500
    /**
     * Flexible, so the flexible check in onResume passes while this stays unchanged.
     */
    private var appUpdateType = AppUpdateType.FLEXIBLE
    private val updateLauncher = activityLauncher


    /**
     * Registered in init and removed in onDestroy; only DOWNLOADED triggers the prompt, and every
     * other state is just logged.
     */
    private val listener = InstallStateUpdatedListener { state ->
        Log.d("installState", state.toString())

        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // After the update is downloaded, show a notification
            // and request user confirmation to restart the app.
            flexibleUpdateDownloadCompleted()
        }
    }


    private var appUpdateManager: AppUpdateManager =
        AppUpdateManagerFactory.create(parentActivity)


    init {

        // Registering before the flow starts means a download begun by the flow below reports to
        // this listener.
        appUpdateManager.registerListener(listener)

        // Logs when no flexible update is available; otherwise starts the flexible update flow
        // through the caller's launcher.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (!(info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE))
            ) {
                Log.d("installState", "No Update available")
            } else {
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    updateLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                )
            }
        }


    }

    fun onDestroy() {
        appUpdateManager.unregisterListener(listener)
    }

    /**
     * Catches a download that finished while the activity was in the background or after Cancel
     * was pressed, showing the prompt again on each resume while the status stays DOWNLOADED.
     */
    fun onResume() {
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                if (appUpdateType == AppUpdateType.FLEXIBLE) {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        flexibleUpdateDownloadCompleted()
                    }
                }
            }
    }

    private fun flexibleUpdateDownloadCompleted() {
        showAlertdialog(
            parentActivity,
            "An update has just been downloaded."
        )
    }

    /**
     * Reuses a generic dialog layout, hiding its title and checkbox so only the message and two
     * buttons remain; because it is not cancelable, Back or an outside tap cannot close it.
     */
    private fun showAlertdialog(activity: Activity, getmessage: String) {

        var dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_save_password_dialog_layout)
        var btnNo = dialog.findViewById<TextView>(R.id.textNo)
        var btnYes = dialog.findViewById<TextView>(R.id.textYes)
        var title = dialog.findViewById<TextView>(R.id.title)
        var message = dialog.findViewById<TextView>(R.id.message)
        var rememberMe = dialog.findViewById<CheckBox>(R.id.rememberMe)
        title.visibility = View.GONE
        message.text = getmessage
        rememberMe.visibility = View.GONE

        // Cancel leaves the downloaded update pending, so onResume offers it again later.
        btnNo.setText("Cancel")
        btnNo.setOnClickListener {
            dialog.dismiss()
        }
        btnYes.setText("Ok")
        btnYes.setOnClickListener {
            // completeUpdate restarts the app to install; any exception is swallowed, and the
            // dialog closes on both paths.
            try {
                appUpdateManager.completeUpdate()
                dialog.dismiss()
            } catch (e:Exception){
                dialog.dismiss()
            }
        }

        dialog.show()


    }

    /**
     * Install-state callback for when this object itself is registered: CANCELED, FAILED and
     * UNKNOWN unregister the lambda listener, DOWNLOADED shows the prompt, and other states do
     * nothing.
     */
    override fun onStateUpdate(state: InstallState) {

        when (state.installStatus()) {
            InstallStatus.CANCELED -> { appUpdateManager.unregisterListener(listener)
            }
            InstallStatus.DOWNLOADED -> {flexibleUpdateDownloadCompleted()
            }


            InstallStatus.FAILED ->
                appUpdateManager.unregisterListener(listener)

            InstallStatus.UNKNOWN -> appUpdateManager.unregisterListener(listener)

        }
    }


}
