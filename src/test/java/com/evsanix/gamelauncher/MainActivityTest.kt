/*
 * Robolectric tests of MainActivity's start. With the game installed, the activity hands over to
 * the game's splash screen and finishes. Otherwise it shows the three main tabs, whose custom
 * icons are tinted by selection. tint builds the expected filter for comparison with the one on
 * each tab icon.
 */
package com.evsanix.gamelauncher

import android.content.ComponentName
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val hosts = StandInHosts()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The expected tint is the colour resource applied with SRC_IN, the mode the icons must use
     * for the assertion to match.
     */
    private fun tint(color: Int) =
        PorterDuffColorFilter(ContextCompat.getColor(app, color), PorterDuff.Mode.SRC_IN)

    @Test
    fun installedGameIsStartedAndTheLauncherFinishes() {
        installGame()
        val activity = launchMainActivity()

        assertEquals(
            ComponentName("com.arizona21.game", "com.evsanix.launcher.SplashActivity"),
            shadowOf(activity).nextStartedActivity.component
        )
        assertTrue(activity.isFinishing)
    }

    /**
     * Without the game, the activity stays open on tab 0, whose icon carries the accent tint.
     * Selecting tab 2 moves the pager there, gives that icon the accent and greys the old one.
     */
    @Test
    fun missingGameShowsThreeTabsThatSwitchPagesAndTintTheSelectedIcon() {
        val activity = launchMainActivity()
        val tabs = activity.findViewById<TabLayout>(R.id.main_tabs)
        val pager = activity.findViewById<ViewPager>(R.id.main_pager_for_fragment)
        fun icon(i: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<ImageView>(R.id.tabIcon)

        assertFalse(activity.isFinishing)
        assertEquals(listOf("Информация", "Серверы", "Настройки"), (0..2).map { tabs.getTabAt(it)!!.text })
        assertEquals(listOf(R.drawable.ic_info, R.drawable.ic_list, R.drawable.ic_outline_settings_24),
            (0..2).map { shadowOf(icon(it).drawable).createdFromResId })
        assertEquals(tint(R.color.colorAccent), icon(0).colorFilter)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.information_page_download_game_button).visibility)

        tabs.getTabAt(2)!!.select()
        // The apply view belongs to the settings page, so its presence shows that page has been
        // created.
        waitUntil { activity.findViewById<View>(R.id.apply) != null }

        assertEquals(2, pager.currentItem)
        assertEquals(tint(R.color.colorAccent), icon(2).colorFilter)
        assertEquals(tint(R.color.colorTextDisabled), icon(0).colorFilter)
    }
}
