package com.music.raad.ads

// Read at the first reset, which each test class makes before it changes the id.
private val defaultAppOpenId = AdConfig.APP_OPEN_ID

/** Clears what the ad objects keep from earlier tests that share this Robolectric sandbox. */
fun resetAdState() {
    AdHelper.adVisibilityListener = null
    AdHelper.isAdShowing = false
    AdConfig.APP_OPEN_ID = defaultAppOpenId
    System.clearProperty("ads.stub.loadDelayMs")
    setAppOpenAdLoaderField("appOpenAd", null)
    setAppOpenAdLoaderField("isLoadingAd", false)
    setAppOpenAdLoaderField("isShowingAd", false)
    setAppOpenAdLoaderField("loadTime", 0L)
}

fun setAppOpenAdLoaderField(name: String, value: Any?) {
    AppOpenAdLoader::class.java.getDeclaredField(name).apply { isAccessible = true }.set(AppOpenAdLoader, value)
}
