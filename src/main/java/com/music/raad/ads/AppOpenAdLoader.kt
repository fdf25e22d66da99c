package com.music.raad.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/**
 * Holds a single cached app open ad shared by all callers. It is used once and then cleared.
 */
object AppOpenAdLoader {
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    private var loadTime: Long = 0

    fun load(context: Context) {
        // Prevents overlapping loads and does not replace a cached ad that is still fresh.
        if (isLoadingAd || isAdAvailable()) return

        isLoadingAd = true
        AppOpenAd.load(
            context.applicationContext,
            AdConfig.APP_OPEN_ID,
            AdHelper.createAdRequest(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = Date().time
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                }
            }
        )
    }

    private fun isAdAvailable(): Boolean {
        // 4 * 3600 * 1000 = 14,400,000 ms, so an ad loaded more than four hours ago counts as
        // unavailable.
        return appOpenAd != null && (Date().time - loadTime < 4 * 3600 * 1000)
    }

    /**
     * مخصوص اسپلش و Cold Start:
     * - تبلیغ از کش آماده باشد → فوراً نمایش می‌دهد.
     * - از طرفی اگر کش وجود نداشت، یک‌بار لود می‌کند؛
     *   اگر بعد از ۳ ثانیه تبلیغی لود نشد، اسپلش را باز می‌کند.
     */
    fun loadAndShowForSplash(activity: Activity, onComplete: () -> Unit) {
        // ── حالت ۱: تبلیغ از کش آماده است → همان لحظه نمایش بده ──
        if (isAdAvailable()) {
            showIfAvailable(activity, onComplete)
            return
        }

        // ── حالت ۲: لود جدید — نتیجه در کمتر از ۳ ثانیه ──
        var timedOut = false
        // onComplete runs exactly once: from the timeout, from a load failure, or after the loaded
        // ad closes or fails to show.
        val handler = Handler(Looper.getMainLooper())
        val timeoutRunnable = Runnable {
            // اگر بعد از ۳ ثانیه هنوز لود نشده، اسپلش باز می‌شود
            timedOut = true
            onComplete()
        }
        // The splash waits at most 3000 ms for a new ad.
        handler.postDelayed(timeoutRunnable, 3000L)

        // ── درخواست لود (جداگانه از load() کلی) ──
        AppOpenAd.load(
            activity.applicationContext,
            AdConfig.APP_OPEN_ID,
            AdHelper.createAdRequest(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // An ad that arrives after the timeout is dropped and not cached, because the
                    // splash has already continued.
                    if (timedOut) return // تایم‌اوت گذشته — اسپلش باز شده
                    handler.removeCallbacks(timeoutRunnable) // تایمر را لغو کن
                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = Date().time
                    // تبلیغ لود شد و قبل از تایم‌اوت رسید → نمایش بده
                    showIfAvailable(activity, onComplete)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    if (!timedOut) {
                        // خطا زودتر از تایم‌اوت رسید — فوراً بازکن
                        handler.removeCallbacks(timeoutRunnable)
                        onComplete()
                    }
                }
            }
        )
    }

    /**
     * نمایش تبلیغ از کش.
     * - تبلیغ نشان داده می‌شود → بعد از بسته شدن، تبلیغ از کش حذف و لود بعدی شروع می‌شود.
     * - تبلیغ در کش نیست → فقط لود می‌کند و onComplete را فراخوانی می‌کند.
     */
    fun showIfAvailable(activity: Activity, onComplete: (() -> Unit)? = null) {
        // جلوگیری از show پشت سر هم
        if (isShowingAd || AdHelper.isAdShowing) {
            onComplete?.invoke()
            return
        }

        if (!isAdAvailable()) {
            // تبلیغ موجود نیست → فقط لود بعدی را شروع کن و ادامه بده
            load(activity)
            // onComplete does not wait for the background load started just above.
            onComplete?.invoke()
            return
        }

        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // The shown ad cannot be reused, so it is cleared and a new load starts.
                appOpenAd = null
                isShowingAd = false
                AdHelper.isAdShowing = false
                load(activity)  // ← بعد از بسته شدن، فوراً تبلیغ بعدی را در پس‌زمینه لود کن
                onComplete?.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                AdHelper.isAdShowing = false
                load(activity)  // ← در صورت خطا هم لود مجدد
                onComplete?.invoke()
            }

            override fun onAdShowedFullScreenContent() {
                // The shared flag is set only once the ad is actually on screen, not when show()
                // is called.
                isShowingAd = true
                AdHelper.isAdShowing = true
            }
        }
        appOpenAd?.show(activity)
    }
}
