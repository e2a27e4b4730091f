/*
 * Serves as the launcher's entry screen. It first tries to open the game's launch activity by
 * explicit component, and in either case goes on to build a three-tab pager with swiping disabled.
 * Server data lives in the shared serverList. That list is seeded from favorites stored as Gson
 * JSON strings in SharedPreferences, then merged with lists fetched over Volley, where each source
 * tries its URLs in order until one parses. After each change, the adapters of attached
 * ServerListItemFragments are told to redraw, and saveFavoriteServers writes favorites back.
 * Favorites load synchronously before the fetches are queued, so asynchronous responses always
 * merge into them.
 */
package com.evsanix.gamelauncher

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.evsanix.common.PingServers
import com.evsanix.common.SAMPServerInfo
import com.evsanix.gamelauncher.databinding.ActivityMainBinding
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.InetAddress
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject

class MainActivity : AppCompatActivity(), SAMPServerListUpdateTask.OnServerListUpdateListener {

    private lateinit var binding: ActivityMainBinding
    /**
     * Public and mutable, holding both restored favorites and fetched servers; entries are matched
     * by SAMPServerInfo equality, so one server appears once however many sources or reloads
     * report it.
     */
    var serverList: ArrayList<SAMPServerInfo> = ArrayList()

    /**
     * Class.toString() prepends "class " to the qualified name, so log lines carry that whole
     * string as their tag.
     */
    private val classTag = MainActivity::class.java.toString()

    private val PREFERENCE_FILE_KEY = "myAppPreference"
    private val KEY_SERVERS = "servers"
    /**
     * True by default so the first launch marks every server from the ARIZONA_MOBILE source as a
     * favorite; it is set false in onCreate right after the requests are queued, whether or not
     * any of them later succeeds.
     */
    private val KEY_ADD_ARZ_MOBILE_TO_FAV = "ADD_ARZ_MOBILE_TO_FAV"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // finish() does not return from onCreate, so the setup below runs even when the game
        // activity was started.
        tryStartGame()

        val preferences = getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)
        // Must precede the fetches so fetched servers that equal a stored favorite are updated in
        // place rather than added twice.
        loadFavoriteServers()

        val mustAddArizonaMobileToFav = preferences.getBoolean(KEY_ADD_ARZ_MOBILE_TO_FAV, true)
        getServerList(PingServers.arizonaMobile, 0, SAMPServerInfo.Source.ARIZONA_MOBILE, mustAddArizonaMobileToFav)
        getServerList(PingServers.arizona, 0, SAMPServerInfo.Source.ARIZONA)
        getServerList(PingServers.diamond, 0, SAMPServerInfo.Source.DIAMOND)
        getServerList(PingServers.village, 0, SAMPServerInfo.Source.VILLAGE)
        getServerList(PingServers.evolve, 0, SAMPServerInfo.Source.EVOLVE)

        if (mustAddArizonaMobileToFav) {
            preferences.edit().putBoolean(KEY_ADD_ARZ_MOBILE_TO_FAV, false).apply()
        }

        // Returning true consumes every touch, so pages change only through the tabs.
        binding.mainPagerForFragment.setOnTouchListener { _, _ -> true } //This is disable view pager swipe
        with(binding.mainPagerForFragment) {
            adapter = MainActivityFragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        }
        with(binding.mainTabs) {
            setupWithViewPager(binding.mainPagerForFragment)
        }

        // Icons follow tab order: 0 info, 1 list, anything else settings; tab 0 is tinted here
        // because it starts selected and no selection event fires for it.
        for (i in 0 until binding.mainTabs.tabCount) {
            val tab = binding.mainTabs.getTabAt(i)
            val customView = LayoutInflater.from(this)
                .inflate(R.layout.main_tab_item_layout, binding.mainTabs, false)

            customView.findViewById<ImageView>(R.id.tabIcon).setImageResource(
                when(i) {
                    0 -> R.drawable.ic_info
                    1 -> R.drawable.ic_list
                    else -> R.drawable.ic_outline_settings_24
                }
            )

            if (i == 0) {
                val selectedColor = ContextCompat.getColor(this, R.color.colorAccent)
                customView.findViewById<ImageView>(R.id.tabIcon).setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
            }

            tab?.customView = customView
        }

        // Drops the listener added by setupWithViewPager and installs a
        // ViewPagerOnTabSelectedListener subclass, which still moves the pager via super while
        // also recoloring icons.
        binding.mainTabs.clearOnTabSelectedListeners()
        binding.mainTabs.addOnTabSelectedListener(
            object : TabLayout.ViewPagerOnTabSelectedListener(binding.mainPagerForFragment) {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    super.onTabSelected(tab)

                    val selectedColor = ContextCompat.getColor(this@MainActivity, R.color.colorAccent)
                    tab.view.findViewById<ImageView>(R.id.tabIcon).setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    super.onTabUnselected(tab)

                    val unselectedColor = ContextCompat.getColor(this@MainActivity, R.color.colorTextDisabled)
                    tab?.view?.findViewById<ImageView>(R.id.tabIcon)?.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN)
                }
            }
        )
    }

    /**
     * Refreshes the visible lists, then replaces the stored set with the JSON of every entry whose
     * favorite flag is set; an empty result stores an empty set.
     */
    fun saveFavoriteServers() {
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is ServerListItemFragment) {
                fragment.view?.findViewById<RecyclerView>(R.id.list)?.adapter?.notifyDataSetChanged()
            }
        }

        val pref = getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)
        val edit = pref?.edit()

        serverList.filter { it.favorite }.map { Gson().toJson(it) }.toMutableSet().also { values ->
            edit?.remove(KEY_SERVERS)?.putStringSet(KEY_SERVERS, values)?.apply()
        }
    }

    /**
     * Launches by explicit package and activity name; if that component is not installed the
     * exception is only logged and the launcher UI stays.
     */
    private fun tryStartGame() {
        try {
            val intent = Intent().apply {
                component = ComponentName(TARGET_GAME_APPLICATION_PACKAGE, TARGET_LAUNCH_ACTIVITY)
            }

            startActivity(intent)
            finish()
        } catch (e: ActivityNotFoundException) {
            Log.i(classTag, "onStart: $TARGET_LAUNCH_ACTIVITY not found, requesting game install")
        }
    }

    /**
     * Fetches urlArray[index] and, on a network error or a JSONException, recurses with index + 1
     * until the last URL has been tried; an empty urlArray throws at urlArray[index]. Each attempt
     * gets its own queue, stopped in both callbacks.
     */
    private fun getServerList(urlArray: Array<String>, index: Int, jsonSource: SAMPServerInfo.Source, addToFavorites: Boolean = false) {
        val queue = Volley.newRequestQueue(this)
        val url = urlArray[index]

        val stringRequest = StringRequest(
            Request.Method.GET, url,
            { response ->
                queue.stop()
                try {
                    val jsonObject = JSONObject(response)
                    val jsonArray = jsonObject.getJSONArray("query")
                    var favoritesAdded = false
                    for (i in 0 until jsonArray.length()) {
                        val tmpJsonObject = jsonArray.getJSONObject(i)
                        val id = tmpJsonObject.getInt("number")
                        val hostServer = tmpJsonObject.getString("name")
                        val ip = tmpJsonObject.getString("ip")
                        val port = tmpJsonObject.getInt("port")
                        val currentPlayerCount = tmpJsonObject.getInt("online")
                        val maxPlayerCount = tmpJsonObject.getInt("maxplayers")
                        val isHasPassword = tmpJsonObject.getBoolean("password")
                        // Random plot points are used when the server sends incomplete ones
                        val newPlotPoints = try {
                            // Needs 24 entries under plotPoints; if the array is absent, shorter
                            // than 24 or lacks an "online" int, all 24 values are random.
                            Array(24) { tmpJsonObject.getJSONArray("plotPoints").getJSONObject(it).getInt("online") }
                        } catch (e: JSONException) {
                            // nextInt's upper bound is exclusive, so values range from 700 to 999.
                            Array(24) { Random.nextInt(700, 1000) }
                        }

                        var tempServer = SAMPServerInfo(
                            id = id,
                            hostServer = hostServer,
                            ip = ip,
                            port = port,
                            currentPlayerCount = currentPlayerCount,
                            maxPlayerCount = maxPlayerCount,
                            isHasPassword = isHasPassword,
                            source = jsonSource,
                            plotPoints = newPlotPoints
                        )

                        // favoritesAdded records that at least one server was newly marked, so
                        // preferences are written once after the loop instead of per server.
                        if (!tempServer.favorite && addToFavorites) {
                            tempServer.favorite = true
                            favoritesAdded = true
                        }

                        // An existing entry is updated through updateServerInfo, so whatever that
                        // copies decides which fields of tempServer survive, including the
                        // favorite flag.
                        if (serverList.contains(tempServer)) {
                            serverList[serverList.indexOf(tempServer)].updateServerInfo(tempServer)
                        } else {
                            serverList.add(tempServer)
                        }
                    }

                    val fragments = supportFragmentManager.fragments
                    for (fragment in fragments) {
                        if (fragment is ServerListItemFragment) {
                            fragment.view?.findViewById<RecyclerView>(R.id.list)?.adapter?.notifyDataSetChanged()
                        }
                    }

                    // Saves only when this response marked something, which happens only when
                    // addToFavorites was passed true.
                    if (favoritesAdded) {
                        saveFavoriteServers()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    if (index < urlArray.size - 1) {
                        getServerList(urlArray, index + 1, jsonSource, addToFavorites)
                    }
                }
            },
            {
                queue.stop()
                if (index < urlArray.size - 1) {
                    getServerList(urlArray, index + 1, jsonSource, addToFavorites)
                }
            })
        queue.add(stringRequest)
    }

    /**
     * A single unreadable entry clears every stored favorite and stops the loop; entries added
     * before it remain in serverList for this session.
     */
    private fun loadFavoriteServers() {
        val stringSet = getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)
            ?.getStringSet(KEY_SERVERS, null)

        stringSet?.forEach { stringValue ->
            val deserialized = try {
                Gson().fromJson(stringValue, SAMPServerInfo::class.java)
            } catch (e: JsonSyntaxException) {
                removeFavoriteServersFromPreferences()
                return
            }

            // A favorite not yet listed is added with its player count zeroed, so stale counts are
            // not shown until a fetch updates it.
            serverList.firstOrNull { it == deserialized }.also {
                if (it == null) {
                    deserialized.currentPlayerCount = 0
                    serverList.add(deserialized)
                } else {
                    it.favorite = true
                }
            }
        }
    }

    private fun removeFavoriteServersFromPreferences() {
        val pref = getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)
        val editor = pref?.edit()
        editor?.remove(KEY_SERVERS)
        editor?.apply()
    }

    /**
     * ip and port are ignored; every attached server list is redrawn in full, and the view is
     * asserted non-null.
     */
    override fun onServerListItemUpdate(ip: InetAddress, port: Int) {
        supportFragmentManager.fragments.forEach {
            if (it is ServerListItemFragment) {
                val recyclerView = it.view?.findViewById<RecyclerView>(R.id.list)
                recyclerView!!.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onServerListUpdate() {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is ServerListItemFragment) {
                fragment.view?.findViewById<RecyclerView>(R.id.list)?.adapter?.notifyDataSetChanged()
            }
        }
    }

    inner class MainActivityFragmentPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {
        /**
         * getItem and getPageTitle switch on these indices; any other position falls back to the
         * information page and the unknown title.
         */
        private var PAGE_COUNT = 3
        private var INFORMATION_PAGE = 0
        private var SERVER_PAGE = 1
        private var SETTING_PAGE = 2

        override fun getItem(position: Int): Fragment {
            return when(position) {
                INFORMATION_PAGE -> InformationPageFragment.newInstance()
                SERVER_PAGE -> ServersFragment.newInstance()
                SETTING_PAGE -> SettingsPageFragment.newInstance()
                else -> InformationPageFragment.newInstance()
            }
        }

        override fun getCount(): Int = PAGE_COUNT

        override fun getPageTitle(position: Int): CharSequence? {
            return when(position) {
                INFORMATION_PAGE -> resources.getString(R.string.information)
                SERVER_PAGE -> resources.getString(R.string.server_list)
                SETTING_PAGE -> resources.getString(R.string.settings)
                else -> resources.getString(R.string.unknown)
            }
        }
    }

    companion object {
        private const val TARGET_GAME_APPLICATION_PACKAGE = "com.arizona21.game"
        private const val TARGET_LAUNCH_ACTIVITY = "com.evsanix.launcher.SplashActivity"

        private const val TAG = "MainActivity"
    }
}
