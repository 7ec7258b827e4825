/*
 * Hosts a web portal in a WebView and keeps the app current through Play in-app updates. onCreate
 * inflates the binding, then setupUI either loads the portal or shows the offline layout, and the
 * Try Again button repeats the same steps. checkForAppUpdate starts a flexible update flow whose
 * result returns through activityLauncher, while updateListener and onResume offer a dialog that
 * installs a downloaded update. progressFlag is set in onCreate and cleared once a page load
 * starts, and back navigation is ignored while it is set.
 */
package com.fenrevik.bharat.app

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.CheckBox
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.fenrevik.bharat.app.databinding.ActivityMainBinding
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var webSettings: WebSettings
    /**
     * Loaded as-is on the first load and on each retry; the WebView client keeps later navigations
     * inside the same view.
     */
    private var url = "https://www.portal.example/?appv=y"
    /**
     * While true, both back paths (toolbar home and system back) are ignored.
     */
    private var progressFlag = false
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Read by every update branch below; with FLEXIBLE the app keeps running while the update
     * downloads in the background.
     */
    private var appUpdateType = AppUpdateType.FLEXIBLE

    /**
     * Passed only to the older overload used in onResume, whose result arrives through
     * onActivityResult rather than activityLauncher.
     */
    private var MY_REQUEST_CODE = 500

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires.
     */
    private val activityLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            when (result.resultCode) {
                // Accepting the flexible prompt only starts the download; the install is offered
                // later by updateListener or onResume.
                RESULT_OK -> {
                }
                RESULT_CANCELED -> {
                    Toast.makeText(
                        this,
                        "Update cancelled by user ",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    //handle user's rejection
                }
                else -> {
                    // Any other result code queries Play again, which may show the prompt again.
                    checkForAppUpdate()
                    //handle update failure
                }
            }
        }

    /**
     * Receives every install state change while registered; only DOWNLOADED needs user action,
     * because completeUpdate must be called to install.
     */
    private val updateListener = InstallStateUpdatedListener { state ->
        Log.d("installState", state.toString())
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showAlertdialog(this, "An update has just been downloaded.")
        }
    }

    /**
     * The update manager is created before checkForAppUpdate and the lifecycle callbacks that use
     * it, since it is a lateinit field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressFlag = true
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        setupUI()
        setUpClickEvent()
        checkForAppUpdate()
    }

    /**
     * activeNetworkInfo is null when no default network exists, so both the null and the
     * not-connected cases fall back to the offline layout.
     */
    private fun setupUI() {
        statusBarColor(this, window)
        val connectivityManager =

            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo =
            connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isConnected) {
                binding.noInternetLayout.visibility = View.GONE
                binding.webViewLayout.visibility = View.VISIBLE
                binding.progressBar.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.bgColor1
                    )
                )
                binding.progressBar.visibility = View.VISIBLE
                // JavaScript and DOM storage are enabled before loadUrl so the first page already
                // runs with them.
                webSettings = binding.webView.settings
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true
                binding.webView.webViewClient = MyWebViewClient(this, binding)
                binding.webView.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.bgColor1
                    )
                )
                binding.webView.loadUrl(url)
                // Cleared as soon as the load is requested, not when it finishes, so back works
                // during the first page load.
                progressFlag = false
            } else {
                binding.webViewLayout.visibility = View.GONE
                binding.noInternetLayout.visibility = View.VISIBLE
            }
        } else {
            binding.webViewLayout.visibility = View.GONE
            binding.noInternetLayout.visibility = View.VISIBLE
        }
    }

    /**
     * appUpdateInfo is an asynchronous task, so the listener below is registered before the
     * availability check has answered.
     */
    private fun checkForAppUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val isUpdateAvailable =
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            val isUpdateAllowed = appUpdateInfo.isUpdateTypeAllowed(appUpdateType)

            // Both conditions must hold, for example an update that Play reports as available but
            // that does not allow the flexible type is not started.
            if (isUpdateAvailable && isUpdateAllowed) {
                flexibleUpdate(appUpdateInfo)
            }
        }
        if (appUpdateType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(updateListener)
        }
    }

    /**
     * Both branches start the flow with the options built from appUpdateType; the Play prompt's
     * outcome comes back through activityLauncher.
     */
    private fun flexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                activityLauncher,
                AppUpdateOptions.newBuilder(appUpdateType).build()
            )
        } else {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                activityLauncher,
                AppUpdateOptions.newBuilder(appUpdateType).build()
            )
        }
    }

    /**
     * Repeats the online branch of setupUI, so a user who regains a connection can load the portal
     * without restarting.
     */
    private fun setUpClickEvent() {
        binding.btnTryAgain.setOnClickListener {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo =
                connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null) {
                // Only a connected network reloads the page; a present but disconnected network
                // keeps the offline layout showing.
                if (activeNetworkInfo.isConnected) {
                    binding.noInternetLayout.visibility = View.GONE
                    binding.webViewLayout.visibility = View.VISIBLE
                    binding.progressBar.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.bgColor1
                        )
                    )
                    binding.progressBar.visibility = View.VISIBLE
                    webSettings = binding.webView.settings
                    webSettings.javaScriptEnabled = true
                    webSettings.domStorageEnabled = true
                    binding.webView.webViewClient = MyWebViewClient(this, binding)
                    binding.webView.setBackgroundColor(
                        ContextCompat.getColor(
                            this, R.color.bgColor1
                        )
                    )
                    binding.webView.loadUrl(url)
                    progressFlag = false
                } else {
                    binding.noInternetLayout.visibility = View.VISIBLE
                    binding.webViewLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reuses a shared dialog layout and hides its title and checkbox, leaving only the message and
     * two buttons.
     */
    private fun showAlertdialog(activity: Activity, getmessage: String) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so back or an outside tap cannot dismiss it; only Cancel or Ok can.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_save_password_dialog_layout)
        val title = dialog.findViewById(R.id.title) as TextView
        title.visibility = View.GONE
        val textNo = dialog.findViewById(R.id.textNo) as TextView
        val textYes = dialog.findViewById(R.id.textYes) as TextView
        val message = dialog.findViewById(R.id.message) as TextView
        message.text = getmessage
        val rememberMe = dialog.findViewById(R.id.rememberMe) as CheckBox
        rememberMe.visibility = View.GONE
        textNo.text = "Cancel"
        textNo.setOnClickListener { dialog.dismiss() }
        textYes.text = "Ok"
        // completeUpdate installs the downloaded update and restarts the app; the dialog is
        // dismissed whether the call returns or throws.
        textYes.setOnClickListener {
            try {
                appUpdateManager.completeUpdate()
                dialog.dismiss()
            } catch (e: Exception) {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button calls backPressed, so it first walks the WebView history like the system
        // back button.
        if (item.itemId == android.R.id.home && !progressFlag) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Re-checked on every resume so an update that finished downloading while the app was in the
     * background is still offered.
     */
    override fun onResume() {
        super.onResume()
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateType == AppUpdateType.FLEXIBLE) {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showAlertdialog(this, "An update has just been downloaded.")
                }
            } else {
                // For the immediate type, an update already in progress is resumed so the user
                // returns to its full-screen flow.
                if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        appUpdateType,
                        this,
                        MY_REQUEST_CODE
                    )
                }
            }
        }
    }

    /**
     * Unregisters under the same FLEXIBLE condition used for registering in checkForAppUpdate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (appUpdateType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.unregisterListener(updateListener)
        }
    }

    override fun onBackPressed() {
        if (!progressFlag) backPressed()
    }

    /**
     * Steps back through WebView history first; only when there is none does the default back
     * handling close the activity.
     */
    private fun backPressed() {
        if (binding.webView != null) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Keeps all navigation inside the embedded WebView and hides the progress bar once a page has
     * loaded.
     */
    class MyWebViewClient(private val activity: Activity, private val binding: ActivityMainBinding) :
        WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Returning true after loading the URL itself stops the system from handing the link to
         * another app.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url.toString()
            view?.loadUrl(url)
            return true
        }

        /**
         * String-based overload that older WebView versions call instead of the request-based one;
         * it behaves the same way.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            webView.loadUrl(url)
            return true
        }

        /**
         * Runs after each page finishes, so the progress bar shown before loadUrl is hidden after
         * the first page and any later ones.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Makes the window accept touches again if the not-touchable flag had been set.
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            binding.progressBar.visibility = View.GONE
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {}
    }

    /**
     * Chooses bar colors from the isDarkLightTheme integer resource, read through the application
     * context; a null context yields 0.
     */
    private fun statusBarColor(context: Activity, window: Window) {
        when (BhaktiBharatApplication.context?.let {
            it.resources
                ?.getInteger(R.integer.isDarkLightTheme)
        } ?: 0) {
            // 0 colors the status bar only; any value other than 0, 1 or 2 leaves both bars
            // unchanged.
            0 -> {
                window.statusBarColor = ContextCompat.getColor(context, R.color.statusColor)
            }
            1 -> {
                window.statusBarColor = ContextCompat.getColor(context, R.color.statusColor)
                window.navigationBarColor =
                    ContextCompat.getColor(context, R.color.bgColor1)
            }
            // 2 follows the system night setting; masking uiMode with UI_MODE_NIGHT_MASK keeps
            // only the night bits, so night mode yields UI_MODE_NIGHT_YES.
            2 -> {
                when (context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        window.statusBarColor =
                            ContextCompat.getColor(context, R.color.statusColor)
                        window.navigationBarColor =
                            ContextCompat.getColor(context, R.color.bgColor1)
                    }
                    // In day mode only the status bar is set, and the navigation bar keeps its
                    // existing color.
                    Configuration.UI_MODE_NIGHT_NO -> {
                        window.statusBarColor =
                            ContextCompat.getColor(context, R.color.statusColor)
                    }
                }
            }
        }
    }
}
