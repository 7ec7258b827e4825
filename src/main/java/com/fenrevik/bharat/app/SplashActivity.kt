/*
 * Shows a splash layout for a fixed time, then opens MainActivity and finishes itself so Back does
 * not return to the splash.
 */
package com.fenrevik.bharat.app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenrevik.bharat.app.databinding.ActivitySplashBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : AppCompatActivity() {
    /**
     * Splash duration in milliseconds; 3000 gives a three-second wait.
     */
    private var splashTime = 3000
    private lateinit var binding: ActivitySplashBinding
    private var splashJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        this.setTheme(android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        setContentView(binding.root)

        // The coroutine switches straight to the main thread, where delay suspends without
        // blocking the UI, then starts MainActivity; the Job is kept so onDestroy can cancel it.
        splashJob = CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                delay(splashTime.toLong())

                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

    }

    // Leaving the splash (Back, or recreation on rotation) cancels the pending start of MainActivity.
    override fun onDestroy() {
        splashJob?.cancel()
        super.onDestroy()
    }

    companion object {
        const val TAG = "SplashActivity"
    }

}
