package com.evsanix.gamelauncher

import android.content.Context
import android.content.SharedPreferences
import com.evsanix.gamelauncher.databinding.FragmentSettingsPageBinding
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsPageTest {
    @get:Rule
    val hosts = StandInHosts()

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = app.getSharedPreferences("myAppPreference", Context.MODE_PRIVATE)

    private fun open(): FragmentSettingsPageBinding {
        val activity = launchMainActivity()
        // Tab index 2 is the third tab, and its page appears asynchronously, so waitUntil idles
        // the main looper until the apply view exists, failing after ten seconds.
        activity.findViewById<TabLayout>(R.id.main_tabs).getTabAt(2)!!.select()
        waitUntil { activity.findViewById<android.view.View>(R.id.apply) != null }
        return FragmentSettingsPageBinding.bind(activity.findViewById(R.id.frame_layout))
    }

    private fun FragmentSettingsPageBinding.shown() = listOf(nickname.text.toString(), chatsLen.selectedItem,
        keyboardChange.isChecked, switchInterface.isChecked, switchFps.isChecked, versionText.text.toString())

    /**
     * None of these defaults (null, 0, false, -1) matches a value the first test expects, so a key
     * the page leaves unwritten makes the comparison fail.
     */
    private fun SharedPreferences.saved() = listOf(getString("nickname", null), getInt("chat_strings", 0),
        getBoolean("keyboard", false), getBoolean("interface", false), getInt("show_fps", -1))

    @Test
    fun applySavesWhatTheControlsShowWithAToast() {
        val page = open()
        assertEquals(listOf("NO_NAME", "5", false, false, true, "33.0"), page.shown())

        page.nickname.setText("Tester")
        page.chatsLen.setSelection(3)
        page.keyboardChange.performClick()
        page.switchInterface.performClick()
        // The fps switch starts on, so this click turns it off and show_fps is saved as 0, while
        // list position 3 is saved as 20.
        page.switchFps.performClick()
        page.apply.performClick()

        assertEquals(listOf("Tester", 20, true, true, 0), preferences.saved())
        assertEquals("Настройки сохранены", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSavedValuesAreShown() {
        preferences.edit().putString("nickname", "Tester").putInt("chat_strings", 15).putBoolean("keyboard", true)
            .putBoolean("interface", true).putInt("show_fps", 0).apply()

        assertEquals(listOf("Tester", "15", true, true, false, "33.0"), open().shown())
    }

    @Test
    fun anUnknownStoredChatLineCountShowsFive() {
        // The test name marks 7 as an unknown count, and the page is expected to show 5 for it.
        preferences.edit().putInt("chat_strings", 7).apply()

        assertEquals("5", open().chatsLen.selectedItem)
    }
}
