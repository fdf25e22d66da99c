package com.music.raad.ads

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

object BannerAdLoader {

    /**
     * A null container makes this a no-op. Each call replaces whatever views the container holds.
     */
    fun loadBanner(activity: Activity, container: ViewGroup?, isCollapsible: Boolean = false) {
        if (container == null) return

        val adView = AdView(activity).apply {
            adUnitId = AdConfig.BANNER_ID
        }

        // 1. دریافت ابعاد واقعی صفحه‌نمایش
        val displayMetrics = DisplayMetrics()
        // On R and above, the activity's display gives real metrics. Older versions use the
        // default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // در اندروید ۱۱ به بالا، از display فعالیت استفاده می‌کنیم
            activity.display?.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        val density = displayMetrics.density

        // 2. استفاده از عرض کانتینر اگر موجود باشد
        val adWidthPx = if (container.width == 0) {
            displayMetrics.widthPixels.toFloat()
        } else {
            container.width.toFloat()
        }
        // For example, 1080 px at density 2.625 gives 411 dp.
        val adWidthDp = (adWidthPx / density).toInt()

        // 3. دریافت بنر تطبیقی متناسب با عرض و جهت فعلی صفحه
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidthDp)
        adView.setAdSize(adSize)

        // Clearing first leaves exactly one AdView in the container; a banner it held is destroyed.
        (0 until container.childCount).map(container::getChildAt).filterIsInstance<AdView>().forEach { it.destroy() }
        container.removeAllViews()
        container.addView(adView)

        val adRequest = if (isCollapsible) {
            // Collapsible requests use the default "bottom" position.
            AdHelper.createCollapsibleAdRequest()
        } else {
            AdHelper.createAdRequest()
        }
        adView.loadAd(adRequest)
    }
}
