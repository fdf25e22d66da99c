// Stand-in for the Google Mobile Ads SDK, which is not served here. It reaches no ad server: requests
// and sizes are kept as given, and a loaded AdView draws a plain box with the word "Ad".
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

open class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

class AdRequest private constructor(private val extras: Map<Class<*>, Bundle>) {
    fun getNetworkExtrasBundle(adapterClass: Class<*>): Bundle? = extras[adapterClass]

    class Builder {
        private val extras = mutableMapOf<Class<*>, Bundle>()

        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder {
            extras[adapterClass] = networkExtras
            return this
        }

        fun build() = AdRequest(extras.toMap())
    }
}

/** Width and height in dp; an anchored banner is an eighth of its width high, from 50 to 90 dp. */
class AdSize(val width: Int, val height: Int) {
    companion object {
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) =
            AdSize(width, (width / 8).coerceIn(50, 90))
    }
}

class AdView(context: Context) : View(context) {
    var adUnitId: String? = null
    private var size: AdSize? = null
    private var loaded = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun getAdSize() = size

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun loadAd(adRequest: AdRequest) {
        checkNotNull(adUnitId) { "The ad unit ID must be set before loadAd" }
        checkNotNull(size) { "The ad size must be set before loadAd" }
        loaded = true
        requestLayout()
        invalidate()
    }

    /** Releases the banner: it shows nothing until loaded again. */
    fun destroy() {
        loaded = false
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val adSize = size
        val density = resources.displayMetrics.density
        if (loaded && adSize != null) {
            setMeasuredDimension((adSize.width * density).toInt(), (adSize.height * density).toInt())
        } else {
            setMeasuredDimension(0, 0)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (!loaded) return
        paint.color = Color.DKGRAY
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.color = Color.WHITE
        paint.textSize = height / 2f
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText("Ad", width / 2f, height * 0.68f, paint)
    }
}
