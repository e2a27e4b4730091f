/*
 * Robolectric tests of fetching, merging and showing server lists. Helpers write monitoring JSON
 * under each mirror's host folder, seed saved favorites in the app preferences, and launch until
 * serverList holds an expected count. The tests then read the project pages as row bindings. They
 * cover mirror fallback, plot padding, first-launch and saved favorites, tabs, search, the server
 * info screen and the listener callbacks.
 */
package com.evsanix.gamelauncher

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.androidplot.xy.LineAndPointFormatter
import com.evsanix.common.SAMPServerInfo
import com.evsanix.common.SAMPServerInfo.Source
import com.evsanix.gamelauncher.databinding.FragmentServerInfoBinding
import com.evsanix.gamelauncher.databinding.FragmentServerlistitemBinding
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ServerListTest {
    @get:Rule
    val hosts = StandInHosts()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Favorites live here as a string set of Gson JSON under servers, next to the
     * ADD_ARZ_MOBILE_TO_FAV flag read at first launch.
     */
    private val preferences = app.getSharedPreferences("myAppPreference", Context.MODE_PRIVATE)

    /**
     * Builds one entry in the monitoring format, whose keys differ from SAMPServerInfo's fields.
     * The port is always 7777, and the plot points count up from 500: the default 24 give 500 to
     * 523, plot = 3 gives 500, 501 and 502.
     */
    private fun server(name: String, ip: String, online: Int = 10, password: Boolean = false, plot: Int = 24) =
        """{"number":1,"name":"$name","ip":"$ip","port":7777,"online":$online,"maxplayers":1000,
           "password":$password,"plotPoints":[${(0 until plot).joinToString { """{"online":${500 + it}}""" }}]}"""

    private fun list(host: String, file: String, vararg servers: String) =
        hosts.write("$host/$file", """{"query":[${servers.joinToString()}]}""")

    /**
     * Marks each given server favorite before encoding, which changes the passed objects too. It
     * also stores the flag as false, so first-launch favoriting adds nothing to the seeded set.
     */
    private fun save(vararg servers: SAMPServerInfo) = preferences.edit()
        .putStringSet("servers", servers.map { Gson().toJson(it.apply { favorite = true }) }.toSet())
        .putBoolean("ADD_ARZ_MOBILE_TO_FAV", false).apply()

    private fun launch(servers: Int): MainActivity {
        val activity = launchMainActivity()
        waitUntil { activity.serverList.size == servers }
        return activity
    }

    private fun MainActivity.select(tabs: Int, position: Int) {
        findViewById<TabLayout>(tabs).getTabAt(position)!!.select()
        waitUntil { true }
    }

    /**
     * ViewPager2 tags project pages f plus position: 0 is favorites, 1 to 5 the projects in tab
     * order.
     */
    private fun MainActivity.page(position: Int) =
        supportFragmentManager.findFragmentByTag("f$position")!!.view as RecyclerView

    /**
     * Waits until the RecyclerView has a child for every adapter item, so the bound rows cover the
     * whole list.
     */
    private fun MainActivity.rows(position: Int) = page(position).let { list ->
        waitUntil { list.childCount == list.adapter!!.itemCount }
        (0 until list.childCount).map { FragmentServerlistitemBinding.bind(list.getChildAt(it)) }
    }

    private fun MainActivity.names(position: Int) = rows(position).map { it.server.text.toString() }

    private fun MainActivity.info() =
        FragmentServerInfoBinding.bind(supportFragmentManager.findFragmentById(R.id.main_layout)!!.view!!)

    private fun ImageView.resId() = shadowOf(drawable).createdFromResId

    /**
     * Counts live threads from the Volley package, which the fetch queues create.
     */
    private fun volleyThreads() = Thread.getAllStackTraces().keys.count { it.javaClass.name.startsWith("com.android.volley.") }

    @Test
    fun everySourceIsFetchedFromTheFirstMirrorThatAnswersWithValidJson() {
        // Traced per file: arizona_mobile comes from the primary, and arizona from the mirror, as
        // the primary has none. The primary diamond file is cut-off JSON, so Ruby comes from the
        // mirror. The primary village file is valid, so Village mirror is never used. Both evolve
        // files are invalid and add nothing, leaving four entries.
        list("monitoring.example", "arizona_mobile.json", server("Mobile", "192.0.2.1"))
        list("monitoring-mirror.example", "arizona.json", server("Phoenix", "192.0.2.2"))
        hosts.write("monitoring.example/diamond.json", "{\"query\": [")
        list("monitoring-mirror.example", "diamond.json", server("Ruby", "192.0.2.3"))
        list("monitoring.example", "village.json", server("Village", "192.0.2.4"))
        hosts.write("monitoring.example/evolve.json", "not json")
        hosts.write("monitoring-mirror.example/evolve.json", "not json either")
        list("monitoring-mirror.example", "village.json", server("Village mirror", "192.0.2.5"))

        val threads = volleyThreads()
        val activity = launch(4)
        // The pause lets any late request land before the list is checked, so an extra entry from
        // a needless mirror fetch would be caught.
        Thread.sleep(300)
        waitUntil { true }
        // Each fetch's queue stops once its answer arrives, so no worker threads stay behind.
        waitUntil { volleyThreads() <= threads }

        // Fetches finish in any order, so entries are sorted by source ordinal before comparing.
        assertEquals(
            listOf("Mobile" to Source.ARIZONA_MOBILE, "Phoenix" to Source.ARIZONA, "Ruby" to Source.DIAMOND, "Village" to Source.VILLAGE),
            activity.serverList.map { it.serverName to it.source }.sortedBy { it.second })
        assertEquals((500..523).toList(), activity.serverList[0].plotPoints.toList())
    }

    @Test
    fun shortPlotPointsAreReplacedByRandomOnes() {
        // Three points are fewer than 24, so the entry gets 24 new values, each between 700 and
        // 999, instead of the fetched ones.
        list("monitoring.example", "arizona.json", server("Phoenix", "192.0.2.2", plot = 3))

        val points = launch(1).serverList[0].plotPoints

        assertEquals(24, points.size)
        assertTrue(points.all { it in 700..999 })
    }

    @Test
    fun firstLaunchMakesEveryArizonaMobileServerAFavoriteOnce() {
        list("monitoring-mirror.example", "arizona_mobile.json", server("Mobile I", "192.0.2.1"), server("Mobile II", "192.0.2.2"))
        list("monitoring.example", "arizona.json", server("Phoenix", "192.0.2.3"))

        // With no flag saved, the first launch favorites both servers of arizona_mobile.json,
        // saves them and stores false. On the second launch Mobile III is new and stays
        // unfavorited, while saved Mobile II is still listed. That gives four entries: Mobile I,
        // Mobile II, Mobile III and Phoenix.
        val first = launch(3)
        waitUntil { preferences.getStringSet("servers", null)?.size == 2 }

        assertEquals(listOf("Mobile I", "Mobile II"), first.serverList.filter { it.favorite }.map { it.serverName })
        assertFalse(preferences.getBoolean("ADD_ARZ_MOBILE_TO_FAV", true))

        list("monitoring-mirror.example", "arizona_mobile.json", server("Mobile I", "192.0.2.1"), server("Mobile III", "192.0.2.4"))
        val second = launch(4)

        assertEquals(listOf("Mobile I", "Mobile II"), second.serverList.filter { it.favorite }.map { it.serverName })
    }

    @Test
    fun savedFavoritesAreListedAtTheNextStartWithNoPlayersUntilFetched() {
        save(SAMPServerInfo(hostServer = "Old name", ip = "192.0.2.1", port = 7777, currentPlayerCount = 50,
            source = Source.ARIZONA), SAMPServerInfo(hostServer = "Ruby", ip = "192.0.2.9", port = 7777,
            currentPlayerCount = 70, source = Source.DIAMOND))
        list("monitoring.example", "arizona.json", server("Phoenix", "192.0.2.1", online = 321), server("Tucson", "192.0.2.2"))

        val activity = launch(3)
        activity.select(R.id.main_tabs, 1)
        waitUntil { activity.rows(0).size == 2 }

        val phoenix = activity.serverList.single { it.ip == "192.0.2.1" }
        assertEquals(listOf("Phoenix", 321, true), listOf(phoenix.serverName, phoenix.currentPlayerCount, phoenix.favorite))
        assertEquals(listOf("0/0"), activity.rows(0).filter { it.server.text == "Ruby" }.map { it.serverPlayerCount.text })
    }

    @Test
    fun oneUnparsableSavedFavoriteClearsTheSavedSet() {
        // A single entry that Gson cannot parse removes the whole saved set.
        preferences.edit().putStringSet("servers", setOf("{not a server")).apply()

        launch(0)

        assertNull(preferences.getStringSet("servers", null))
    }

    @Test
    fun serversPageShowsSixProjectTabsAndRowsWithTheirIcons() {
        list("monitoring.example", "arizona.json", server("Phoenix", "192.0.2.1", online = 0, password = true),
            server("Tucson", "192.0.2.2", online = 12))
        list("monitoring.example", "village.json", server("Village", "192.0.2.3"))
        val activity = launch(3)
        activity.select(R.id.main_tabs, 1)
        val tabs = activity.findViewById<TabLayout>(R.id.sliding_tabs)

        // Tab 0 is favorites, followed by the five projects in a fixed order that differs from the
        // Source order.
        assertEquals(listOf("Избранное", "Arizona Mobile", "Arizona", "Diamond", "Evolve", "Village"),
            (0..5).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.text1).text })
        assertEquals(listOf(R.drawable.ic_favorite_icon, R.drawable.logo_appmobile, R.drawable.icon_az,
            R.drawable.icon_diamond, R.drawable.icon_evolve, R.drawable.icon_village),
            (0..5).map { tabs.getTabAt(it)!!.customView!!.findViewById<ImageView>(R.id.icon).resId() })

        val rows = activity.rows(2)
        assertEquals(listOf("Phoenix", "Tucson"), rows.map { it.server.text })
        assertEquals(listOf("0/1000", "12/1000"), rows.map { it.serverPlayerCount.text })
        // Phoenix, with 0 players and a password, gets red status and signal icons; Tucson, with
        // 12 players, gets green ones.
        assertEquals(listOf(R.drawable.ic_cycle_red, R.drawable.ic_cycle_green), rows.map { it.serverType.resId() })
        assertEquals(listOf(R.drawable.ic_signal_red, R.drawable.ic_signal_green), rows.map { it.ping.resId() })
        assertEquals(listOf("Village"), activity.names(5))

        activity.select(R.id.sliding_tabs, 3)
        activity.findViewById<View>(R.id.favorite_button).performClick()
        assertEquals(0, tabs.selectedTabPosition)
    }

    @Test
    fun searchFiltersTheVisibleTabByNamePrefixAndSwitchingTabsClearsIt() {
        list("monitoring.example", "arizona.json", server("Phoenix", "192.0.2.1"), server("Tucson", "192.0.2.2"),
            server("Old Phoenix", "192.0.2.3"))
        val activity = launch(3)
        activity.select(R.id.main_tabs, 1)
        activity.select(R.id.sliding_tabs, 2)
        val search = activity.findViewById<EditText>(R.id.search_text)

        // Matching ignores case and only looks at the start of the name: pHo keeps Phoenix but
        // drops Old Phoenix. Leaving the tab empties the search box, and the full list returns in
        // fetch order.
        search.setText("pHo")
        waitUntil { true }
        assertEquals(listOf("Phoenix"), activity.names(2))

        activity.select(R.id.sliding_tabs, 1)
        assertEquals("", search.text.toString())
        activity.select(R.id.sliding_tabs, 2)
        assertEquals(listOf("Phoenix", "Tucson", "Old Phoenix"), activity.names(2))
    }

    @Test
    fun serverInfoShowsTheServerAndItsFavoriteConnectDonateAndCloseButtons() {
        installHandler(Intent.ACTION_VIEW, "https")
        list("monitoring.example", "arizona.json", server("Phoenix", "192.0.2.1", online = 0))
        list("monitoring.example", "village.json", server("Village", "192.0.2.2"))
        val activity = launch(2)
        activity.select(R.id.main_tabs, 1)

        // Page 5 holds the village list; its server info hides donate, and close removes the
        // fragment from main_layout.
        activity.page(5).getChildAt(0).performClick()
        waitUntil { true }
        val village = activity.info()
        assertEquals(View.GONE, village.donate.visibility)
        village.close.performClick()
        waitUntil { true }
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.main_layout))

        activity.page(2).getChildAt(0).performClick()
        waitUntil { true }
        val info = activity.info()
        assertEquals(listOf("Phoenix", "0", "1000", "ARIZONA\nROLE PLAY"),
            listOf(info.server, info.players, info.playersMax, info.serverProject).map { it.text.toString() })
        assertEquals(listOf(R.drawable.icon_az, R.drawable.ic_signal_red, R.drawable.ic_button_favorite),
            listOf(info.infoIcon, info.serverStatus, info.favorite).map { it.resId() })

        // Tapping favorite swaps the icon at once and saves the server as JSON that decodes back
        // with its name.
        info.favorite.performClick()
        assertEquals(R.drawable.ic_favorite_added, info.favorite.resId())
        waitUntil { preferences.getStringSet("servers", null)?.size == 1 }
        assertEquals("Phoenix", Gson().fromJson(preferences.getStringSet("servers", null)!!.single(), SAMPServerInfo::class.java).serverName)

        info.donate.performClick()
        assertEquals("https://project-alpha.example/shop", shadowOf(activity).nextStartedActivity.dataString)

        // The game is not installed here, so connect opens a dialog whose neutral button leads to
        // the store page.
        info.connect.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        waitUntil { true }
        assertEquals("https://play.google.com/store/apps/details?id=com.arizona21.game", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun serverInfoChartHoldsTheServersPointsDrawnOpaque() {
        list("monitoring.example", "arizona.json", server("Phoenix", "192.0.2.1"))
        val activity = launch(1)
        activity.select(R.id.main_tabs, 1)

        activity.page(2).getChildAt(0).performClick()
        waitUntil { true }

        // The chart holds one series whose Y values are the server's plot points in order, and
        // both its line and vertex paints are fully opaque.
        val chart = activity.info().plot.registry.seriesAndFormatterList.single()
        assertEquals((500..523).toList(), (0 until chart.series.size()).map { chart.series.getY(it) })
        val format = chart.formatter as LineAndPointFormatter
        assertEquals(listOf(255, 255), listOf(format.linePaint.alpha, format.vertexPaint.alpha))
    }

    @Test
    fun hiddenTestServerEntryOpensTheExampleArizonaServer() {
        val activity = launch(0)
        activity.select(R.id.main_tabs, 2)

        // Even with no list fetched, the settings page's connect_test_server opens server info for
        // a built-in server that shows donate.
        activity.findViewById<View>(R.id.connect_test_server).performClick()
        waitUntil { true }

        val info = activity.info()
        assertEquals("ARIZONA\nROLE PLAY", info.serverProject.text.toString())
        assertEquals(View.VISIBLE, info.donate.visibility)
    }

    @Test
    fun listenerCallbacksRefreshTheVisibleLists() {
        list("monitoring.example", "arizona.json", server("Phoenix", "192.0.2.1"))
        val activity = launch(1)
        activity.select(R.id.main_tabs, 1)
        assertEquals(listOf("Phoenix"), activity.names(2))

        // The entry is edited in place, and onServerListItemUpdate redraws the visible page so the
        // new name shows. onServerListUpdate then picks up an entry added to serverList.
        activity.serverList[0].hostServer = "Tucson"
        activity.onServerListItemUpdate(InetAddress.getLoopbackAddress(), 7777)
        assertEquals(listOf("Tucson"), activity.names(2))

        activity.serverList.add(SAMPServerInfo(hostServer = "Yuma", ip = "192.0.2.5", source = Source.ARIZONA))
        activity.onServerListUpdate()
        assertEquals(listOf("Tucson", "Yuma"), activity.names(2))
    }
}
