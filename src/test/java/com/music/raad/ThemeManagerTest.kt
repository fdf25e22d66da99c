/*
 * Checks ThemeManager through its public calls and through the preferences file that holds its
 * version code. The tests cover five rules: a version change resets unlocks, only the first
 * background is free, the selection defaults to the first, each background gets white or black,
 * and applyTheme tints the views under R.id.main. The tests read the stored version directly and
 * also write it to force the reset path.
 */
package com.music.raad

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The file where ThemeManager stores saved_version_code, opened directly so the tests can read
     * that value and write an older one.
     */
    private val prefs = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)

    @Test
    fun versionChangeRelocksThemesAndSelectsTheFreeOne() {
        ThemeManager.checkAndResetThemesOnUpdate(context)
        // The first check with nothing stored records the app's version code, which this test
        // expects to be 1.
        assertEquals(1, prefs.getInt("saved_version_code", -1))
        ThemeManager.unlockBackground(context, R.drawable.background_03)
        ThemeManager.setBackground(context, R.drawable.background_03)

        // With the same version stored, the check must keep both the unlock and the selection.
        ThemeManager.checkAndResetThemesOnUpdate(context)
        assertTrue(ThemeManager.isBackgroundUnlocked(context, R.drawable.background_03))
        assertEquals(R.drawable.background_03, ThemeManager.getBackground(context))

        // Writing an older version forces the reset. The unrelated key checks that the reset
        // removes only theme data and not the whole file.
        prefs.edit().putInt("saved_version_code", 0).putBoolean("other", true).commit()
        ThemeManager.checkAndResetThemesOnUpdate(context)
        assertFalse(ThemeManager.isBackgroundUnlocked(context, R.drawable.background_03))
        assertEquals(R.drawable.background_01, ThemeManager.getBackground(context))
        // The current version is stored again after the reset, so the next check does not reset a
        // second time.
        assertEquals(1, prefs.getInt("saved_version_code", -1))
        assertTrue(prefs.getBoolean("other", false))
    }

    @Test
    fun onlyTheFirstBackgroundIsFreeAndUnlockingIsPerBackground() {
        assertTrue(ThemeManager.isBackgroundUnlocked(context, R.drawable.background_01))
        assertFalse(ThemeManager.isBackgroundUnlocked(context, R.drawable.background_02))
        ThemeManager.unlockBackground(context, R.drawable.background_02)
        assertTrue(ThemeManager.isBackgroundUnlocked(context, R.drawable.background_02))
        // background_010 is locked as well, so background_01 is the only free one.
        assertFalse(ThemeManager.isBackgroundUnlocked(context, R.drawable.background_010))
    }

    @Test
    fun selectionDefaultsToTheFirstBackground() {
        // With nothing saved, the selection falls back to background_01.
        assertEquals(R.drawable.background_01, ThemeManager.getBackground(context))
        ThemeManager.setBackground(context, R.drawable.background_07)
        assertEquals(R.drawable.background_07, ThemeManager.getBackground(context))
    }

    @Test
    fun evenBackgroundsGetWhiteAndTheRestBlack() {
        val white = listOf(
            R.drawable.background_02, R.drawable.background_04, R.drawable.background_06,
            R.drawable.background_08, R.drawable.background_010
        )
        // ic_crown is not a background but still expects black, so any id outside the white list
        // gets black.
        val black = listOf(
            R.drawable.background_01, R.drawable.background_03, R.drawable.background_05,
            R.drawable.background_07, R.drawable.background_09, R.drawable.ic_crown
        )
        // Selects each id in turn. getThemeColors must return a pair whose two colors are equal
        // and match the group.
        for ((ids, color) in listOf(white to Color.WHITE, black to Color.BLACK)) {
            for (id in ids) {
                ThemeManager.setBackground(context, id)
                assertEquals(Pair(color, color), ThemeManager.getThemeColors(context))
            }
        }
    }

    @Test
    fun applyThemeSetsTheBackgroundAndTintsTheTree() {
        ThemeManager.setBackground(context, R.drawable.background_02)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A Material theme is needed before MaterialButton and MaterialCardView are built from
        // this activity.
        activity.setTheme(R.style.Theme_MyApplication)
        val main = LinearLayout(activity).apply { id = R.id.main }
        // btn_more_apps is the button whose icon and stroke get tinted. The plain button below
        // checks that other buttons keep their stroke.
        val strokedButton = MaterialButton(activity).apply { id = R.id.btn_more_apps }
        val button = MaterialButton(activity)
        val text = TextView(activity)
        val image = ImageView(activity)
        val card = MaterialCardView(activity)
        val seekBar = SeekBar(activity)
        val progress = ProgressBar(activity)
        val divider = View(activity)
        // A view tagged ignore_theme must be skipped entirely.
        val ignored = View(activity).apply { tag = "ignore_theme" }
        val logoChild = TextView(activity)
        // The child of R.id.logo must keep its color, so the tinting walk does not go into that
        // view.
        val logo = FrameLayout(activity).apply { id = R.id.logo; addView(logoChild) }
        for (view in listOf(strokedButton, button, text, image, card, seekBar, progress, divider, ignored, logo)) {
            main.addView(view)
        }
        activity.setContentView(main)
        // Saved before applyTheme, so the test can show that the untagged button's stroke is left
        // as it was.
        val buttonStroke = button.strokeColor

        ThemeManager.applyTheme(activity)

        assertEquals(R.drawable.background_02, shadowOf(main.background).createdFromResId)
        for (tinted in listOf(strokedButton, button, text)) assertEquals(Color.WHITE, tinted.currentTextColor)
        assertEquals(Color.WHITE, strokedButton.iconTint.defaultColor)
        assertEquals(Color.WHITE, strokedButton.strokeColor.defaultColor)
        assertEquals(buttonStroke, button.strokeColor)
        assertEquals(Color.WHITE, text.compoundDrawableTintList!!.defaultColor)
        assertEquals(Color.WHITE, image.imageTintList!!.defaultColor)
        assertEquals(Color.WHITE, card.strokeColor)
        assertEquals(Color.WHITE, seekBar.progressTintList!!.defaultColor)
        assertEquals(Color.WHITE, seekBar.thumbTintList!!.defaultColor)
        assertEquals(Color.WHITE, progress.indeterminateTintList!!.defaultColor)
        // A plain View is expected to get a ColorDrawable background in the theme color.
        assertEquals(Color.WHITE, (divider.background as android.graphics.drawable.ColorDrawable).color)
        // The ignored view is also a plain View, yet it gets no background, which shows the tag is
        // honored.
        assertNull(ignored.background)
        assertTrue(logoChild.currentTextColor != Color.WHITE)
    }

    @Test
    fun applyThemeWithoutAMainViewChangesNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val text = TextView(activity)
        // No view has R.id.main, so applyTheme has no root to start from and must leave the text
        // color unchanged.
        activity.setContentView(FrameLayout(activity).apply { addView(text) })
        val color = text.currentTextColor
        ThemeManager.setBackground(context, R.drawable.background_02)
        ThemeManager.applyTheme(activity)
        assertEquals(color, text.currentTextColor)
    }
}
