/*
 * Walks every main tab and every project tab of the running launcher and prints each page as an
 * indented outline of visible text, checkbox states and image resource names. The walk starts only
 * after all five sources have entries in the server list. It also visits the server info screen of
 * one row before going back.
 */
package com.evsanix.gamelauncher

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsanix.common.HOSTS_PROPERTY
import com.evsanix.stubs.StubHostServer
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: runs MainActivity in Robolectric, its host, against the stand-in
 * hosts serving stubs/data, opens each page and prints what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherStart {
    @Test
    fun start() = StubHostServer(File("stubs/data")).use { server ->
        System.setProperty(HOSTS_PROPERTY, server.url)
        val activity = launchMainActivity()
        // Source has five values, so this waits until each source has contributed at least one
        // entry.
        waitUntil { activity.serverList.map { it.source }.toSet().size == 5 }

        val mainTabs = activity.findViewById<TabLayout>(R.id.main_tabs)
        for (i in 0 until mainTabs.tabCount) {
            mainTabs.getTabAt(i)!!.select()
            waitUntil { true }
            println("\n=== ${mainTabs.getTabAt(i)!!.text} ===")
            // Tab 1 is the servers page, whose project pages are ViewPager2 fragments tagged f
            // plus their position rather than with pager switcher tags.
            if (i == 1) {
                val projectTabs = activity.findViewById<TabLayout>(R.id.sliding_tabs)
                for (j in 0 until projectTabs.tabCount) {
                    projectTabs.getTabAt(j)!!.select()
                    waitUntil { true }
                    println("--- " + projectTabs.getTabAt(j)!!.customView!!.findViewById<TextView>(R.id.text1).text)
                    activity.supportFragmentManager.findFragmentByTag("f$j")!!.view!!.let { print(it) }
                }
                // The first row of the last project tab opens server info in main_layout; back
                // removes it again before the next main tab is selected.
                val list = activity.supportFragmentManager.findFragmentByTag("f${projectTabs.tabCount - 1}")!!.view as RecyclerView
                list.getChildAt(0).performClick()
                waitUntil { true }
                println("--- server info")
                print(activity.supportFragmentManager.findFragmentById(R.id.main_layout)!!.view!!)
                activity.onBackPressed()
                waitUntil { true }
            } else {
                print(activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.main_pager_for_fragment}:$i")!!.view!!)
            }
        }
        println("\n=== tabs: " + (0 until mainTabs.tabCount).joinToString { "${mainTabs.getTabAt(it)!!.text}" } + " ===")
    }

    /**
     * Invisible or gone views are skipped together with all their children. CompoundButton is
     * tested before TextView because it is one, so checkboxes print as [x] or [ ]. Images print
     * the resource entry name Robolectric recorded for their drawable.
     */
    private fun print(view: View, indent: String = "") {
        if (view.visibility != View.VISIBLE) return
        val res = view.resources
        when (view) {
            is CompoundButton -> println("$indent[${if (view.isChecked) "x" else " "}] ${view.text}")
            is TextView -> if (view.text.isNotEmpty()) println("$indent${view.text.toString().replace("\n", " ")}")
            is ImageView -> view.drawable?.let { println("$indent(${res.getResourceEntryName(shadowOf(it).createdFromResId)})") }
        }
        // TabLayout children are not walked, and rows inside a RecyclerView get two more spaces of
        // indent.
        if (view is ViewGroup && view !is TabLayout) {
            for (i in 0 until view.childCount) print(view.getChildAt(i), if (view is RecyclerView) "$indent  " else indent)
        }
    }
}
