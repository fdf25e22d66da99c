/*
 * Runs the app's start end to end in Robolectric. The splash shows the app open ad and sends its
 * hand-over intent, and the test builds HomeActivity from that intent. It checks the progress bar,
 * the background and the banner along the way.
 */
package com.music.raad

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.music.raad.ads.AdConfig
import com.music.raad.ads.AdHelper
import com.music.raad.ads.resetAdState
import org.junit.Before
import org.junit.Assert.assertEquals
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
    private val looper = shadowOf(Looper.getMainLooper())

    /**
     * AdHelper, AdConfig and AppOpenAdLoader keep state between tests in the same sandbox, so each
     * test clears the listener, flags, id and cached ad first.
     */
    @Before
    fun setUp() = resetAdState()

    @Test
    fun splashShowsAnAdThenHandsOverToTheThemedHomeWithABanner() {
        ThemeManager.setBackground(RuntimeEnvironment.getApplication(), R.drawable.background_04)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val progressBar = splash.requireViewById<View>(R.id.progressBar)
        // Wraps the splash's own listener, so the splash still toggles its progress bar, and
        // records the bar's visibility right after each event.
        val splashListener = AdHelper.adVisibilityListener!!
        val seen = mutableListOf<Int>()
        AdHelper.adVisibilityListener = object : AdHelper.AdVisibilityListener {
            override fun onAdShown() = splashListener.onAdShown().also { seen += progressBar.visibility }
            override fun onAdDismissed() = splashListener.onAdDismissed().also { seen += progressBar.visibility }
        }
        // One second covers the default 500 ms load and the dismissal that show() posts.
        looper.idleFor(Duration.ofSeconds(1))
        // GONE after shown and then VISIBLE after dismissed proves the splash got both events in
        // that order.
        assertEquals(listOf(View.GONE, View.VISIBLE), seen)
        assertTrue(splash.isFinishing)

        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val main = home.requireViewById<View>(R.id.main)
        // The background selected before the splash started is the one HomeActivity puts on
        // R.id.main.
        assertEquals(R.drawable.background_04, shadowOf(main.background).createdFromResId)
        val banner = home.requireViewById<ViewGroup>(R.id.banner_container).getChildAt(0) as AdView
        assertEquals(AdConfig.BANNER_ID, banner.adUnitId)
        // A height above zero means the banner was loaded, because an AdView that is not loaded
        // measures 0 by 0.
        assertTrue(banner.height > 0)
    }

    @Test
    fun splashHandsOverWhenTheAppOpenAdFails() {
        // An id not of the form ca-app-pub-<digits>/<digits> makes the load fail, so this test
        // checks that the splash still hands over.
        AdConfig.APP_OPEN_ID = "not-a-unit-id"
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(splash.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
