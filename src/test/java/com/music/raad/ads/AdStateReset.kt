package com.music.raad.ads

private val defaultAppOpenId = AdConfig.APP_OPEN_ID

/** Clears what the ad objects keep between tests that share one Robolectric sandbox. */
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
