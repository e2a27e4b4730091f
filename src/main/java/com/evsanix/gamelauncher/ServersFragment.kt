/*
 * Builds a screen of six swipeable server-list pages with a tab strip above them and a search box
 * that filters the page on screen. PagerAdapter creates one ServerListItemFragment per position,
 * and TabLayoutMediator labels each tab from the same position, so the page order, label order and
 * icon order must stay aligned. Typing in the search box finds the current page fragment by its
 * ViewPager2 tag, sets its adapter's filter and rebinds it. Leaving a tab clears the box, which
 * sends an empty filter to the page being left.
 */
package com.evsanix.gamelauncher

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evsanix.gamelauncher.databinding.FragmentServersBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ServersFragment : Fragment() {
    private lateinit var binding: FragmentServersBinding
    /**
     * Recreated on every onCreateView call, so it belongs to the current view rather than to the
     * fragment instance.
     */
    lateinit var pagerAdapter: PagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentServersBinding.inflate(inflater, container, false)

        // With six pages and a limit of six, every page is kept alive once created, so a filter
        // set on a page persists and the tag lookup below can find the page.
        binding.viewpager.offscreenPageLimit = 6
        // The count 6 must match the labels and icons in the mediator below; any position past 5
        // would get the fallback label and the fallback icon.
        pagerAdapter = PagerAdapter(requireActivity(), 6)
        binding.viewpager.adapter = pagerAdapter
        // The mediator runs this block once per page when attached, inflating a custom tab view
        // and filling its text and icon from the position.
        TabLayoutMediator(binding.slidingTabs, binding.viewpager) { tab, position ->
            tab.setCustomView(R.layout.project_tab_item_layout)
            tab.customView?.findViewById<TextView>(R.id.text1)?.let { textView ->
                textView.text = when (position) {
                    0 -> "Избранное"
                    1 -> "Arizona Mobile"
                    2 -> "Arizona"
                    3 -> "Diamond"
                    4 -> "Evolve"
                    5 -> "Village"
                    else -> resources.getString(R.string.unknown)
                }
            }
            tab.customView?.findViewById<ImageView>(R.id.icon)?.let { imageView ->
                imageView.setImageResource(when (position) {
                    0 -> R.drawable.ic_favorite_icon
                    1 -> R.drawable.logo_appmobile
                    2 -> R.drawable.icon_az
                    3 -> R.drawable.icon_diamond
                    4 -> R.drawable.icon_evolve
                    5 -> R.drawable.icon_village
                    else -> R.drawable.icon_az
                })
            }
        }.attach()

        // Add horizontal spacing between the tab views
        binding.slidingTabs.post {
            // This runs inside post so the tabs already exist in the layout. The first child of
            // the TabLayout is taken as the strip that holds one view per tab, and the margins are
            // in pixels.
            for (i in 0..<binding.slidingTabs.tabCount) {
                val tabStrip = binding.slidingTabs.getChildAt(0) as ViewGroup
                val child: View = tabStrip.getChildAt(i)
                val p = child.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(10, 0, 10, 0)
                child.requestLayout()
            }
        }

        // Clearing the text fires onTextChanged with an empty string, which removes the filter
        // from the page being left.
        binding.slidingTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                binding.searchText.text.clear()
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Jumps to the first tab, the one given the favorite icon.
        binding.favoriteButton.setOnClickListener {
            val tab = binding.slidingTabs.getTabAt(0)
            tab?.select()
        }

        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // ViewPager2 tags its page fragments as "f" + position. While a tab is being
                // unselected, currentItem is still that tab's page, so the clear reaches it.
                val listItemFragment = activity?.supportFragmentManager?.findFragmentByTag("f" + binding.viewpager.currentItem) as ServerListItemFragment?
                var listView: RecyclerView?
                if (listItemFragment != null) {
                    // The page fragment's root view is expected to be the RecyclerView itself. A
                    // null view means the page has no view yet, and the text change is ignored.
                    listView = listItemFragment.view as RecyclerView?

                    if (listView != null) {
                        val listAdapter = listView.adapter as ServerListAdapter?
                        listAdapter?.filter = s.toString()
                        // A full rebind is needed because setting the filter alone does not
                        // notify the list.
                        listAdapter?.notifyDataSetChanged()
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        return binding.root
    }

    /**
     * The pages live in the activity's fragment manager, which is why the search lookup above
     * queries the activity's supportFragmentManager rather than a child manager.
     */
    inner class PagerAdapter(fa: FragmentActivity, private val mNumOfTabs: Int) :
        FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return mNumOfTabs
        }

        /**
         * The position is passed on, so page n shows whatever list ServerListItemFragment builds
         * for index n.
         */
        override fun createFragment(position: Int): Fragment {
            return ServerListItemFragment.newInstance(position)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ServersFragment {
            return ServersFragment()
        }
    }
}
