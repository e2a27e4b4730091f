/*
 * Hosts one page of the server list. newInstance stores the page number in the arguments, onCreate
 * reads it back, and onCreateView builds a vertical RecyclerView whose ServerListAdapter shows
 * that page of MainActivity's serverList.
 */
package com.evsanix.gamelauncher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

class ServerListItemFragment : Fragment() {
    /**
     * Stays 0, the favourites page, when no arguments were set.
     */
    private var pagePosition: Int = 0
    private val ARG_PAGE_POSITION = "page_position"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pagePosition = it.getInt(ARG_PAGE_POSITION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_serverlistitem_list, container, false)

        (view as RecyclerView).apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context)
            // Every page shares MainActivity's one serverList, so the host must be MainActivity.
            adapter = ServerListAdapter(
                (context as MainActivity).serverList,
                pagePosition
            )
        }

        return view
    }

    companion object {
        fun newInstance(page: Int): ServerListItemFragment {
            val fragment = ServerListItemFragment()
            val args = Bundle()
            args.putInt(fragment.ARG_PAGE_POSITION, page)
            fragment.arguments = args
            return fragment
        }
    }
}
