/*
 * Runs the theme version check before applying the theme, so the background drawn is the one left
 * after any reset. It registers as AdHelper's shared visibility listener before the ad starts, so
 * the first shown event reaches it. The splash leaves only through the loader's completion
 * callback.
 */
package com.music.raad

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.music.raad.ads.AdHelper
import com.music.raad.ads.AppOpenAdLoader

/** The launcher: shows the app open ad, hiding its progress bar while the ad is up, then opens HomeActivity. */
class SplashScreenActivity : AppCompatActivity(), AdHelper.AdVisibilityListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.checkAndResetThemesOnUpdate(this)
        setContentView(R.layout.activity_splash_screen)
        ThemeManager.applyTheme(this)
        AdHelper.adVisibilityListener = this
        AppOpenAdLoader.loadAndShowForSplash(this) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        // Clears the shared listener only while it still points here, so a listener set later by
        // another object is kept.
        if (AdHelper.adVisibilityListener === this) AdHelper.adVisibilityListener = null
        super.onDestroy()
    }

    override fun onAdShown() {
        findViewById<View>(R.id.progressBar)?.visibility = View.GONE
    }

    override fun onAdDismissed() {
        findViewById<View>(R.id.progressBar)?.visibility = View.VISIBLE
    }
}
