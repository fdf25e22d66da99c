/*
 * Drives AppOpenAdLoader on Robolectric's paused main looper. There, an AppOpenAd load answers
 * after the ads.stub.loadDelayMs delay, 500 ms by default, and a shown ad posts its dismissal.
 * Each test resets the loader's private fields first, then records visibility events and
 * completion-callback calls. Together they check caching, the four-hour expiry, the splash's
 * three-second wait and that only one load runs at a time.
 */
package com.music.raad.ads

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AppOpenAdLoaderTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val heard = mutableListOf<String>()
    private var completions = 0

    @Before
    fun setUp() {
        resetAdState()
        AdHelper.adVisibilityListener = object : AdHelper.AdVisibilityListener {
            override fun onAdShown() { heard += "shown" }
            override fun onAdDismissed() { heard += "dismissed" }
        }
    }

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun loadAd() {
        AppOpenAdLoader.load(activity)
        // 500 ms lets a default load answer, so the loader then holds a cached ad.
        advance(500)
    }

    @Test
    fun onlyOneLoadRunsAtATime() {
        // The first load, with a bad id, is still pending when the second call comes. If the
        // second call ran, a good ad would be cached and shown, so hearing no event proves it was
        // dropped.
        AdConfig.APP_OPEN_ID = "not-a-unit-id"
        AppOpenAdLoader.load(activity)
        AdConfig.APP_OPEN_ID = "ca-app-pub-1/2"
        AppOpenAdLoader.load(activity)
        advance(1000)
        AppOpenAdLoader.showIfAvailable(activity)
        assertEquals(emptyList<String>(), heard)
    }

    @Test
    fun loadedAdIsAvailableForFourHoursThenShowIfAvailableGoesOnAndLoadsANewOne() {
        loadAd()
        // Sets the load time a second past four hours, so the cached ad has expired. The callback
        // runs at once, nothing shows, and a fresh load starts.
        setAppOpenAdLoaderField("loadTime", Date().time - 4 * 3600 * 1000 - 1000)
        AppOpenAdLoader.showIfAvailable(activity) { completions++ }
        assertEquals(1, completions)
        assertEquals(emptyList<String>(), heard)

        advance(500)
        // The fresh load has landed. Its time is set one minute inside the four hours, so it still
        // counts as fresh and shows.
        setAppOpenAdLoaderField("loadTime", Date().time - 4 * 3600 * 1000 + 60_000)
        AppOpenAdLoader.showIfAvailable(activity)
        assertEquals(listOf("shown"), heard)
    }

    @Test
    fun splashShowsACachedAdAtOnceAndCompletesWhenItCloses() {
        loadAd()
        AppOpenAdLoader.loadAndShowForSplash(activity) { completions++ }
        assertTrue(AdHelper.isAdShowing)
        assertEquals(0, completions)
        // Idling for 0 ms runs the posted dismissal, which clears the showing flag and runs the
        // completion callback.
        advance(0)
        assertFalse(AdHelper.isAdShowing)
        assertEquals(1, completions)
    }

    @Test
    fun splashShowsANewAdThatArrivesInTime() {
        AppOpenAdLoader.loadAndShowForSplash(activity) { completions++ }
        assertEquals(emptyList<String>(), heard)
        // 5000 ms covers the 500 ms load and then the dismissal. Nothing shows before the load
        // answers.
        advance(5000)
        assertEquals(listOf("shown", "dismissed"), heard)
        assertEquals(1, completions)
    }

    @Test
    fun splashGoesOnAtOnceWhenTheLoadFails() {
        AdConfig.APP_OPEN_ID = "not-a-unit-id"
        AppOpenAdLoader.loadAndShowForSplash(activity) { completions++ }
        advance(500)
        // A failed load completes the splash once, and waiting longer brings no second call.
        assertEquals(1, completions)
        advance(5000)
        assertEquals(1, completions)
    }

    @Test
    fun splashStopsWaitingAfterThreeSecondsAndDropsALateAd() {
        // A 4000 ms load outlasts the splash's three-second wait.
        System.setProperty("ads.stub.loadDelayMs", "4000")
        AppOpenAdLoader.loadAndShowForSplash(activity) { completions++ }
        advance(2999)
        assertEquals(0, completions)
        // Completion comes at exactly 3000 ms and not one millisecond before.
        advance(1)
        assertEquals(1, completions)
        advance(1000)
        assertEquals(1, completions)
        // The ad that lands at 4000 ms is expected not to be shown afterwards.
        AppOpenAdLoader.showIfAvailable(activity)
        assertEquals(emptyList<String>(), heard)
    }

    @Test
    fun showIfAvailableShowsTheCachedAdThenLoadsTheNext() {
        loadAd()
        AppOpenAdLoader.showIfAvailable(activity) { completions++ }
        assertTrue(AdHelper.isAdShowing)
        assertEquals(0, completions)
        advance(0)
        assertFalse(AdHelper.isAdShowing)
        assertEquals(1, completions)

        // Showing the cached ad starts a new load, and 500 ms later that ad is ready to show.
        advance(500)
        AppOpenAdLoader.showIfAvailable(activity)
        assertTrue(AdHelper.isAdShowing)
    }

    @Test
    fun showIfAvailableOnlyGoesOnWhileAnAdIsShowing() {
        loadAd()
        // While an ad is marked as showing, the call completes at once and keeps the cached ad,
        // which the next call then shows.
        AdHelper.isAdShowing = true
        AppOpenAdLoader.showIfAvailable(activity) { completions++ }
        assertEquals(1, completions)
        AdHelper.isAdShowing = false
        heard.clear()
        AppOpenAdLoader.showIfAvailable(activity)
        assertEquals(listOf("shown"), heard)
    }
}
