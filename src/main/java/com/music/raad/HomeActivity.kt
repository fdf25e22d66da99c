package com.music.raad

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.music.raad.ads.BannerAdLoader

/** The home screen: the selected background and an adaptive banner. */
class HomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        BannerAdLoader.loadBanner(this, findViewById(R.id.banner_container))
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on each return, so a background chosen elsewhere shows.
        ThemeManager.applyTheme(this)
    }
}
