/*
 * Holds the AdMob app ID and the ad unit IDs that the banner and app-open loaders read on each
 * load.
 */
package com.music.raad.ads

object AdConfig {
    const val APP_ID = "ca-app-pub-0000000000000000~0000000000"
    /**
     * These IDs are var, so a new value takes effect on the next load call that reads it.
     */
    var BANNER_ID = "ca-app-pub-0000000000000000/0000000001"
    var INTERSTITIAL_ID ="ca-app-pub-0000000000000000/0000000002"
    var REWARDED_ID = "ca-app-pub-0000000000000000/0000000003"
    var APP_OPEN_ID = "ca-app-pub-0000000000000000/0000000004"
}
