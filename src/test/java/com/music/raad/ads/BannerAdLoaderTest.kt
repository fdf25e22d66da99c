/*
 * Checks that BannerAdLoader replaces a container's children with one anchored adaptive AdView.
 * The banner takes the screen width while the container has no width, and the container's own
 * width once it is laid out. Loading again destroys the old banner.
 */
package com.music.raad.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerAdLoaderTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val density = activity.resources.displayMetrics.density

    @Test
    fun bannerFillsTheContainerWithOneAdaptiveAdView() {
        // Two placeholder children check that loading clears the container down to the banner
        // alone.
        val container = FrameLayout(activity).apply { addView(View(activity)); addView(View(activity)) }
        BannerAdLoader.loadBanner(activity, container)

        assertEquals(1, container.childCount)
        val adView = container.getChildAt(0) as AdView
        assertEquals(AdConfig.BANNER_ID, adView.adUnitId)
        // This container was never laid out, so its width is 0 and the screen width in dp is used
        // instead.
        assertEquals(activity.resources.configuration.screenWidthDp, adView.getAdSize()!!.width)
        adView.measure(0, 0)
        assertTrue(adView.measuredHeight > 0)
    }

    @Test
    fun bannerTakesTheContainersWidthWhenItHasOneNeedsAContainerAndDestroysTheOldBanner() {
        // A null container must not throw.
        BannerAdLoader.loadBanner(activity, null)
        val container = FrameLayout(activity)
        // The container is laid out 200 dp wide in pixels, so the loader sees a real width. 200 /
        // 8 = 25 is raised to the 50 dp minimum height.
        container.layout(0, 0, (200 * density).toInt(), 100)
        BannerAdLoader.loadBanner(activity, container, isCollapsible = true)
        val oldBanner = container.getChildAt(0)
        BannerAdLoader.loadBanner(activity, container, isCollapsible = true)

        assertEquals(1, container.childCount)
        oldBanner.measure(0, 0)
        // The replaced AdView measures 0 because destroy clears its loaded state.
        assertEquals("the replaced banner is destroyed", 0, oldBanner.measuredHeight)
        assertEquals(200, (container.getChildAt(0) as AdView).getAdSize()!!.width)
    }
}
