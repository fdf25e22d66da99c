package com.music.raad.ads

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

object AdHelper {
    fun createAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * AdRequest با تنظیم Collapsible Banner.
     * param position: "top" یا "bottom" (پیش‌فرض: bottom)
     */
    fun createCollapsibleAdRequest(position: String = "bottom"): AdRequest {
        // The AdMob adapter reads the "collapsible" extra, with "top" or "bottom", to request a
        // collapsible banner.
        val extras = Bundle()
        extras.putString("collapsible", position)
        return AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
    }

    // ─── Global Ad Visibility State ─────────────────────────────────────────────
    // با هر تغییر وضعیت نمایش تبلیغ، شنونده (در صورت وجود) مطلع می‌شود.
    interface AdVisibilityListener {
        fun onAdShown()
        fun onAdDismissed()
    }

    /**
     * Holds a single listener. Assigning a new one replaces the previous one.
     */
    var adVisibilityListener: AdVisibilityListener? = null

    var isAdShowing: Boolean = false
        set(value) {
            // Listeners fire only on a real change. Setting the same value twice notifies once.
            val changed = field != value
            field = value
            if (changed) {
                if (value) adVisibilityListener?.onAdShown()
                else adVisibilityListener?.onAdDismissed()
            }
        }
}
