package com.music.raad

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app in its host, Robolectric, as a launcher would (see README): the splash through its
 * lifecycle until it hands over, then the screen it opened. Prints what a user would see and saves
 * the home screen to target/home-screen.png. Left out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val intent = shadowOf(splash).nextStartedActivity
        val home = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        val main = home.requireViewById<View>(R.id.main)
        val banner = home.requireViewById<ViewGroup>(R.id.banner_container).getChildAt(0) as AdView
        println("On screen: ${home.javaClass.simpleName}")
        println("Background on R.id.main: ${home.resources.getResourceEntryName(shadowOf(main.background).createdFromResId)}")
        println("Banner: ${banner.adUnitId}, ${banner.getAdSize()!!.width}x${banner.getAdSize()!!.height} dp")

        val screen = home.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/home-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/home-screen.png")
    }
}
