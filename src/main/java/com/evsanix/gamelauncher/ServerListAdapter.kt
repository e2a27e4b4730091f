/*
 * Shows one page of a shared server list in a RecyclerView. The page number picks which servers
 * qualify (favourites or one source), and the filter keeps names that start with it, ignoring
 * case. getItemCount and onBindViewHolder apply the same rule to the same list, so the count and
 * the indexes used in bind stay in step. Each bind rebuilds the filtered list and takes the row at
 * the holder's position. Tapping a row opens a ServerInfoFragment for that server.
 */
package com.evsanix.gamelauncher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import com.evsanix.common.SAMPServerInfo
import com.evsanix.gamelauncher.databinding.FragmentServerlistitemBinding
import java.net.InetAddress

/**
 * serverList is held by reference, so changes made to it elsewhere appear on the next count or
 * bind; pagePosition is fixed for the adapter's life.
 */
class ServerListAdapter(
    private val serverList: ArrayList<SAMPServerInfo>,
    private val pagePosition: Int
    )
    : RecyclerView.Adapter<ServerListAdapter.ViewHolder>() {

    private val holderPosition = HashMap<Int, Pair<InetAddress, Int>>()
    /**
     * Case-insensitive prefix of serverName, e.g. "ari" keeps "Arizona Red" but not "Red Arizona";
     * assigning it does not notify the adapter, so rows change only after a refresh.
     */
    var filter: String = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder(
        FragmentServerlistitemBinding.inflate(
            LayoutInflater.from(parent.context), parent,false
        )
    )

    // Page 0 lists favourites, pages 1..5 list the servers of one source each.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemList: List<SAMPServerInfo>
        // The whole list is filtered again for every bound row, and these branches must match
        // getItemCount, or position can run past the end of itemList.
        when (pagePosition) {
            0 -> {
                itemList = serverList.filter {
                    it.favorite && it.serverName.startsWith(filter, true)
                }.toMutableList()
            }
            1 -> {
                itemList = serverList.filter {
                    it.source == SAMPServerInfo.Source.ARIZONA_MOBILE
                            && it.serverName.startsWith(filter, true)
                }.toMutableList()
            }
            2 -> {
                itemList = serverList.filter {
                    it.source == SAMPServerInfo.Source.ARIZONA
                            && it.serverName.startsWith(filter, true)
                }.toMutableList()
            }
            3 -> {
                itemList = serverList.filter {
                    it.source == SAMPServerInfo.Source.DIAMOND
                            && it.serverName.startsWith(filter, true)
                }.toMutableList()
            }
            4 -> {
                itemList = serverList.filter {
                    it.source == SAMPServerInfo.Source.EVOLVE
                            && it.serverName.startsWith(filter, true)
                }.toMutableList()
            }
            5 -> {
                itemList = serverList.filter {
                    it.source == SAMPServerInfo.Source.VILLAGE
                            && it.serverName.startsWith(filter, true)
                }.toMutableList()
            }
            else -> {
                // Page numbers outside 0..5 give no items, matching the zero count below.
                itemList = arrayListOf()
            }
        }
        holder.bind(itemList)
    }

    /**
     * Uses the same predicates as onBindViewHolder, e.g. three VILLAGE servers of which one starts
     * with the filter give 1 on page 5.
     */
    override fun getItemCount() = when (pagePosition) {
        0 -> {
            serverList.count {
                it.favorite && it.serverName.startsWith(filter, true)
            }
        }
        1 -> {
            serverList.count {
                it.source == SAMPServerInfo.Source.ARIZONA_MOBILE
                        && it.serverName.startsWith(filter, true)
            }
        }
        2 -> {
            serverList.count {
                it.source == SAMPServerInfo.Source.ARIZONA
                        && it.serverName.startsWith(filter, true)
            }
        }
        3 -> {
            serverList.count {
                it.source == SAMPServerInfo.Source.DIAMOND
                        && it.serverName.startsWith(filter, true)
            }
        }
        4 -> {
            serverList.count {
                it.source == SAMPServerInfo.Source.EVOLVE
                        && it.serverName.startsWith(filter, true)
            }
        }
        5 -> {
            serverList.count {
                it.source == SAMPServerInfo.Source.VILLAGE
                        && it.serverName.startsWith(filter, true)
            }
        }
        else -> 0
    }

    inner class ViewHolder(
        val binding: FragmentServerlistitemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * itemList is the whole filtered page, and position is this holder's adapter position, so
         * the row shown is itemList[position].
         */
        fun bind(itemList: List<SAMPServerInfo>) {
            binding.apply {
                // Red marks a password-protected server, green an open one.
                serverType.setImageResource(
                    if (itemList[position].hasPassword)
                        R.drawable.ic_cycle_red
                    else
                        R.drawable.ic_cycle_green
                )
                // The signal icon turns red only when no players are online.
                ping.setImageResource(
                    if (itemList[position].currentPlayerCount == 0)
                        R.drawable.ic_signal_red
                    else
                        R.drawable.ic_signal_green
                )
                server.text = itemList[position].serverName
                // Shown as current/max, e.g. 12 of 100 gives "12/100".
                serverPlayerCount.text =
                    String.format(
                        "%d/%d",
                        itemList[position].currentPlayerCount,
                        itemList[position].maxPlayerCount
                    )
                root.setOnClickListener {
                    // The host context must be MainActivity, and the back-stack entry lets Back
                    // return to this list.
                    val fragment = ServerInfoFragment.newInstance(itemList[position])
                    fragment.enterTransition = Fade()
                    (binding.root.context as MainActivity).supportFragmentManager.beginTransaction()
                        .replace(R.id.main_layout, fragment)
                        .addToBackStack(null)
                        .commit()
                }
            }
        }
    }
}
