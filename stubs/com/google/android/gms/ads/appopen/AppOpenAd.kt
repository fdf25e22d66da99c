// Stand-in for the Google Mobile Ads SDK's app open ad, which is not served here. It reaches no ad
// server: a load answers on the main thread after the delay in the system property
// "ads.stub.loadDelayMs" (500 ms when unset), with an ad for a unit id of the form
// ca-app-pub-<digits>/<digits> and a LoadAdError for any other. show() reports the ad on screen and
// then, as when the user closes it, dismissed; an ad shows once.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class AppOpenAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    fun show(activity: Activity) {
        val callback = fullScreenContentCallback
        if (shown) {
            callback?.onAdFailedToShowFullScreenContent(AdError(1, "The ad has already been shown"))
            return
        }
        shown = true
        callback?.onAdShowedFullScreenContent()
        Handler(Looper.getMainLooper()).post { callback?.onAdDismissedFullScreenContent() }
    }

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    }

    companion object {
        private val UNIT_ID = Regex("ca-app-pub-\\d+/\\d+")

        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: AppOpenAdLoadCallback) {
            val delayMs = System.getProperty("ads.stub.loadDelayMs", "500").toLong()
            Handler(Looper.getMainLooper()).postDelayed({
                if (UNIT_ID.matches(adUnitId)) loadCallback.onAdLoaded(AppOpenAd())
                else loadCallback.onAdFailedToLoad(LoadAdError(3, "No ad for unit id $adUnitId"))
            }, delayMs)
        }
    }
}
