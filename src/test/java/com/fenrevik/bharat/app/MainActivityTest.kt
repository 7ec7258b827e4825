/*
 * Checks MainActivity as Robolectric sees it. It covers which layout shows for each shadowed
 * network state, how the WebView is configured and which URL it loads, and what MyWebViewClient
 * does on page-finished and link events. It also covers how back and home step through WebView
 * history before finishing, and which bar colours the window gets by night and by day. Each test
 * builds a fresh activity with start(), so the network state must be set before that call. The
 * shadow WebView records lastLoadedUrl and history instead of really loading.
 */
package com.fenrevik.bharat.app

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The exact URL MainActivity must load, query string included.
     */
    private val portal = "https://www.portal.example/?appv=y"
    /**
     * Shadow of the application's ConnectivityManager; setActiveNetworkInfo on it changes which
     * network MainActivity sees as active.
     */
    private val connectivity = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    )
    /**
     * A Wi-Fi network that exists but is disconnected: active network info is not null, yet not
     * connected.
     */
    private val disconnected = ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
        NetworkInfo.State.DISCONNECTED
    )

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun MainActivity.view(id: Int) = findViewById<View>(id)
    private fun MainActivity.webView() = findViewById<WebView>(R.id.webView)
    /**
     * Casts so the tests can call the client's callbacks directly; a ClassCastException here means
     * another client was set.
     */
    private fun MainActivity.client() = shadowOf(webView()).webViewClient as MainActivity.MyWebViewClient

    @Test
    fun portalLoadsWhenOnline() {
        val activity = start()
        assertEquals(View.VISIBLE, activity.view(R.id.webViewLayout).visibility)
        assertEquals(View.GONE, activity.view(R.id.noInternetLayout).visibility)
        // The bar stays visible until onPageFinished, which the test below calls by hand.
        assertEquals(View.VISIBLE, activity.view(R.id.progressBar).visibility)
        assertTrue(activity.webView().settings.javaScriptEnabled)
        assertTrue(activity.webView().settings.domStorageEnabled)
        assertTrue(shadowOf(activity.webView()).webViewClient is MainActivity.MyWebViewClient)
        assertEquals(portal, shadowOf(activity.webView()).lastLoadedUrl)
    }

    @Test
    fun pageFinishedHidesProgressAndAcceptsTouches() {
        val activity = start()
        // Set first so the test can see onPageFinished clear it.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        activity.client().onPageFinished(activity.webView(), portal)
        assertEquals(View.GONE, activity.view(R.id.progressBar).visibility)
        // Masking gives 0 only if FLAG_NOT_TOUCHABLE was cleared.
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    @Test
    fun linksLoadInTheSameWebView() {
        val activity = start()
        val webView = activity.webView()
        // Both overloads must return true after loading the link into this same WebView
        // themselves.
        assertTrue(activity.client().shouldOverrideUrlLoading(webView, "https://other.example/a"))
        assertEquals("https://other.example/a", shadowOf(webView).lastLoadedUrl)

        // A minimal main-frame GET request for the overload that takes a WebResourceRequest.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://other.example/b")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(activity.client().shouldOverrideUrlLoading(webView, request))
        assertEquals("https://other.example/b", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun withoutConnectionTheNoConnectionScreenShowsAndBackAndHomeWait() {
        // null means no active network at all, and disconnected means one that exists but is down;
        // both must give the no-connection screen.
        for (network in listOf(null, disconnected)) {
            connectivity.setActiveNetworkInfo(network)
            val activity = start()
            assertEquals(View.VISIBLE, activity.view(R.id.noInternetLayout).visibility)
            assertEquals(View.VISIBLE, activity.view(R.id.btnTryAgain).visibility)
            assertEquals(View.GONE, activity.view(R.id.webViewLayout).visibility)
            assertNull(shadowOf(activity.webView()).lastLoadedUrl)

            // With no page loaded, neither back nor home may finish the activity.
            activity.onBackPressed()
            activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
            assertFalse(activity.isFinishing)
        }
    }

    @Test
    fun tryAgainLoadsOnlyOnceConnected() {
        connectivity.setActiveNetworkInfo(null)
        val activity = start()
        val tryAgain = activity.view(R.id.btnTryAgain)
        // Marked INVISIBLE so that a click that changes nothing leaves it INVISIBLE, while a click
        // that re-runs the offline branch makes it VISIBLE.
        activity.view(R.id.noInternetLayout).visibility = View.INVISIBLE
        tryAgain.performClick()
        // With no network at all, the click changes nothing.
        assertEquals(View.INVISIBLE, activity.view(R.id.noInternetLayout).visibility)

        connectivity.setActiveNetworkInfo(disconnected)
        tryAgain.performClick()
        // With a disconnected network, the click shows the no-connection screen again and still
        // loads nothing.
        assertEquals(View.VISIBLE, activity.view(R.id.noInternetLayout).visibility)
        assertEquals(View.GONE, activity.view(R.id.webViewLayout).visibility)
        assertNull(shadowOf(activity.webView()).lastLoadedUrl)

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            NetworkInfo.State.CONNECTED
        ))
        // Now connected: the click swaps layouts, sets the client and loads the portal.
        tryAgain.performClick()
        assertEquals(View.GONE, activity.view(R.id.noInternetLayout).visibility)
        assertEquals(View.VISIBLE, activity.view(R.id.webViewLayout).visibility)
        assertTrue(shadowOf(activity.webView()).webViewClient is MainActivity.MyWebViewClient)
        assertEquals(portal, shadowOf(activity.webView()).lastLoadedUrl)
        // With only the portal loaded, back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(qualifiers = "night")
    fun nightModeColoursStatusAndNavigationBars() {
        val activity = start()
        assertEquals(ContextCompat.getColor(activity, R.color.statusColor), activity.window.statusBarColor)
        assertEquals(ContextCompat.getColor(activity, R.color.bgColor1), activity.window.navigationBarColor)
    }

    @Test
    @Config(qualifiers = "notnight")
    fun dayModeColoursOnlyTheStatusBar() {
        val activity = start()
        assertEquals(ContextCompat.getColor(activity, R.color.statusColor), activity.window.statusBarColor)
        // By day the navigation bar must keep some colour other than bgColor1.
        assertNotEquals(ContextCompat.getColor(activity, R.color.bgColor1), activity.window.navigationBarColor)
    }

    @Test
    fun backAndHomeStepBackThroughHistoryThenLeave() {
        val activity = start()
        val webView = activity.webView()
        // Three entries with the portal first, so the current page is /b.
        for (page in listOf(portal, "https://www.portal.example/a", "https://www.portal.example/b")) {
            shadowOf(webView).pushEntryToHistory(page)
        }

        // Back and home each step one page back: /b to /a, then /a to the portal.
        activity.onBackPressed()
        assertEquals("https://www.portal.example/a", webView.url)
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertEquals(portal, webView.url)
        assertFalse(activity.isFinishing)

        // At the first page no history is left, so home finishes the activity.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(activity.isFinishing)
    }
}
