package com.music.raad

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * Keeps the chosen background as a drawable resource id and per-background unlock flags in the
 * "theme_prefs" preferences file.
 */
object ThemeManager {

    private const val PREFS_NAME = "theme_prefs"
    private const val KEY_BACKGROUND = "selected_background"
    
    // Key prefix to store "is unlocked" status
    private const val KEY_UNLOCKED_PREFIX = "unlocked_"

    // 0. اگر ورژن برنامه تغییر کرد، همه تم ها (به جز رایگان) ریست میشوند
    fun checkAndResetThemesOnUpdate(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Falls back to 0 if the package lookup throws. On P and above, toInt() keeps only the low
        // 32 bits of the long version code.
        val currentVersionCode = try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo.longVersionCode.toInt()
            } else {
                pInfo.versionCode
            }
        } catch (e: Exception) {
            0
        }

        // -1 means no version was stored yet, as on a first run.
        val savedVersionCode = prefs.getInt("saved_version_code", -1)

        // اگر قبلاً نسخه ذخیره شده باشد و با نسخه فعلی متفاوت باشد
        if (savedVersionCode != -1 && savedVersionCode != currentVersionCode) {
            val editor = prefs.edit()
            // حذف تمام تم های باز شده
            // Removals are staged in the editor, so the prefs.all snapshot being iterated is not
            // changed during the loop.
            for (key in prefs.all.keys) {
                if (key.startsWith(KEY_UNLOCKED_PREFIX)) {
                    editor.remove(key)
                }
            }
            // تنظیم تم روی تم رایگان (پس زمینه اول)
            editor.putInt(KEY_BACKGROUND, R.drawable.background_01)
            editor.apply()
        }

        // ذخیره نسخه فعلی
        prefs.edit().putInt("saved_version_code", currentVersionCode).apply()
    }

    // 1. Check if a background is unlocked
    fun isBackgroundUnlocked(context: Context, drawableId: Int): Boolean {
        // background_01 is always free (default)
        if (drawableId == R.drawable.background_01) return true
        
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Flags are keyed by the raw resource id, for example "unlocked_" followed by the id's
        // decimal value.
        return prefs.getBoolean("$KEY_UNLOCKED_PREFIX$drawableId", false)
    }

    // 2. Unlock a background
    fun unlockBackground(context: Context, drawableId: Int) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean("$KEY_UNLOCKED_PREFIX$drawableId", true)
            .apply()
    }

    // 3. Set selected background
    fun setBackground(context: Context, drawableId: Int) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putInt(KEY_BACKGROUND, drawableId)
            .apply()
    }

    // 4. Get selected background
    fun getBackground(context: Context): Int {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // background_01 is returned when no selection has been stored.
        return prefs.getInt(KEY_BACKGROUND, R.drawable.background_01)
    }

    // 5. Text and icon colors for the selected background
    fun getThemeColors(context: Context): Pair<Int, Int> {
        // The pair is (text color, icon color). Every branch currently gives both the same value.
        // White text themes (Backgrounds 02, 04, 06, 08, 10)
        return when (getBackground(context)) {
            R.drawable.background_02,
            R.drawable.background_04,
            R.drawable.background_06,
            R.drawable.background_08,
            R.drawable.background_010 -> {
                Pair(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.white)
                )
            }
            // Black text themes (Backgrounds 01, 03, 05, 07, 09)
            R.drawable.background_01,
            R.drawable.background_03,
            R.drawable.background_05,
            R.drawable.background_07,
            R.drawable.background_09 -> {
                Pair(
                    ContextCompat.getColor(context, R.color.black),
                    ContextCompat.getColor(context, R.color.black)
                )
            }
            // Fallback is black text
            else -> {
                Pair(
                    ContextCompat.getColor(context, R.color.black),
                    ContextCompat.getColor(context, R.color.black)
                )
            }
        }
    }

    // 6. Central Apply function
    fun applyTheme(activity: Activity) {
        // 1. Background
        val bgId = getBackground(activity)
        val mainLayout = activity.findViewById<View>(R.id.main)
        // Without an R.id.main view, no background is set and no tinting happens.
        mainLayout?.setBackgroundResource(bgId)

        // 2. Recursively tint all views
        if (mainLayout != null) {
            applyThemeToView(mainLayout)
        }
    }

    fun applyThemeToView(view: View) {
        val context = view.context
        // Colors are read from preferences once per call and reused for the whole subtree.
        val (textColor, iconColor) = getThemeColors(context)
        colorizeViewInternal(view, textColor, iconColor)
    }

    private fun colorizeViewInternal(view: View, textColor: Int, iconColor: Int) {
        // Skip ignored views and the logos, including their children
        if (view.tag == "ignore_theme" || view.id == R.id.logo || view.id == R.id.about_logo) {
            return
        }

        // Order matters: MaterialButton is a TextView and SeekBar is a ProgressBar, so the more
        // specific types must be matched first.
        when (view) {
            is MaterialButton -> {
                view.setTextColor(textColor)
                view.iconTint = ColorStateList.valueOf(iconColor)
                if (view.id == R.id.btn_more_apps || view.id == R.id.btn_start_music) {
                    // Only these two buttons get a stroke color. Other buttons keep theirs.
                    view.strokeColor = ColorStateList.valueOf(textColor)
                }
            }
            is TextView -> {
                // Keep the original compound drawables if any, but set text color
                view.setTextColor(textColor)
                
                // Update compound drawable tints
                view.compoundDrawableTintList = ColorStateList.valueOf(iconColor)
            }
            is ImageView -> {
                // Standard tint for ImageViews (useful for vector icons)
                view.imageTintList = ColorStateList.valueOf(iconColor)
            }
            is MaterialCardView -> {
                // MaterialCardView stroke takes the icon color
                view.strokeColor = iconColor
            }
            is SeekBar -> {
                view.progressTintList = ColorStateList.valueOf(iconColor)
                view.thumbTintList = ColorStateList.valueOf(iconColor)
            }
            is ProgressBar -> {
                view.indeterminateTintList = ColorStateList.valueOf(iconColor)
            }
            else -> {
                // GENERIC RULE: If a View is EXACTLY the base View class 
                // and is not ignored, fill it with the theme's primary color (`iconColor`)
                if (view.javaClass == View::class.java && view.tag != "ignore_theme") {
                    view.setBackgroundColor(iconColor)
                }
            }
        }

        // Traverse children if it's a ViewGroup
        if (view is ViewGroup) {
            // Children are visited after the parent's own branch, and recursion depth follows the
            // view hierarchy.
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                colorizeViewInternal(child, textColor, iconColor)
            }
        }
    }
}
