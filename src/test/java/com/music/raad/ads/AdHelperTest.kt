/*
 * Checks AdHelper's request builders by the AdMob network extras they attach. It also checks that
 * the isAdShowing flag notifies the visibility listener only when the value changes.
 */
package com.music.raad.ads

import com.google.ads.mediation.admob.AdMobAdapter
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdHelperTest {
    @Before
    fun setUp() = resetAdState()

    @Test
    fun collapsibleRequestsCarryTheirPositionForTheAdMobAdapter() {
        // A plain request carries no AdMob extras, and a collapsible request defaults to the
        // bottom position.
        assertNull(AdHelper.createAdRequest().getNetworkExtrasBundle(AdMobAdapter::class.java))
        val bottom = AdHelper.createCollapsibleAdRequest().getNetworkExtrasBundle(AdMobAdapter::class.java)
        assertEquals("bottom", bottom!!.getString("collapsible"))
        val top = AdHelper.createCollapsibleAdRequest("top").getNetworkExtrasBundle(AdMobAdapter::class.java)
        assertEquals("top", top!!.getString("collapsible"))
    }

    @Test
    fun listenerHearsOnlyRealChanges() {
        val heard = mutableListOf<String>()
        AdHelper.adVisibilityListener = object : AdHelper.AdVisibilityListener {
            override fun onAdShown() { heard += "shown" }
            override fun onAdDismissed() { heard += "dismissed" }
        }
        // Each value is written twice, starting from false, so writes of an unchanged value must
        // stay silent: five writes give two events.
        AdHelper.isAdShowing = false
        AdHelper.isAdShowing = true
        AdHelper.isAdShowing = true
        AdHelper.isAdShowing = false
        AdHelper.isAdShowing = false
        assertEquals(listOf("shown", "dismissed"), heard)
    }
}
