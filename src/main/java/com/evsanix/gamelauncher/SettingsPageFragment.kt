/*
 * Shows the launcher settings and keeps them in the private SharedPreferences file named by
 * PREFERENCE_FILE_KEY. onCreateView first reads the stored values into the nickname field, the
 * chat-length spinner and three switches. The apply button then writes the current widget state
 * back and shows a confirmation toast. Chat length is stored as a line count (5, 10, 15 or 20) but
 * shown as a spinner position, so the two when blocks that convert between them must stay in step.
 * A hidden test button opens a server info page for a fixed example server.
 */
package com.evsanix.gamelauncher

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.transition.Fade
import com.evsanix.common.SAMPServerInfo
import com.evsanix.gamelauncher.databinding.FragmentSettingsPageBinding

class SettingsPageFragment : Fragment() {
    private lateinit var binding: FragmentSettingsPageBinding
    /**
     * keyboard_state, interface_state and show_fps mirror the switches. They are toggled on each
     * click and reset from storage when the view is created; apply reads the switches directly,
     * not these fields.
     */
    var keyboard_state: Boolean = false
    var interface_state: Boolean = false
    private var mProgressDialog: ProgressDialog? = null
    private val PREFERENCE_FILE_KEY = "myAppPreference"
    private val KEY_NICKNAME = "nickname"
    private val KEY_CHAT_STRINGS = "chat_strings"
    private val KEY_KEYBOARD = "keyboard"
    private val KEY_INTERFACE = "interface"
    private val KEY_SHOW_FPS = "show_fps"

    /**
     * 1 means shown. It is also the default when KEY_SHOW_FPS was never saved, so the FPS switch
     * starts checked.
     */
    var show_fps = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        // Null when the fragment has no context; every read below and the save in apply then do
        // nothing.
        val sharedPreferences =
            context?.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)
        binding = FragmentSettingsPageBinding.inflate(inflater, container, false)

        // Hidden, so its click handler runs only if the view is made visible elsewhere.
        binding.connectTestServer.visibility = View.GONE
        binding.connectTestServer.setOnClickListener {
            val exampleServer = SAMPServerInfo()

            exampleServer.id = 0
            exampleServer.source = SAMPServerInfo.Source.ARIZONA

            val serverPageFragment: Fragment = ServerInfoFragment.newInstance(exampleServer)
            serverPageFragment.setEnterTransition(Fade())

            // The cast requires the root view's context to be MainActivity, otherwise it throws.
            val mainActivity = binding.root.context as MainActivity
            mainActivity.supportFragmentManager.beginTransaction()
                .replace(R.id.main_layout, serverPageFragment)
                .addToBackStack(null).commit()
        }
        binding.versionText.text = "33.0"
        val chats = mutableListOf("5", "10", "15", "20")
        val adapter = ArrayAdapter(binding.root.context, R.layout.spinner_item, chats)
        binding.chatsLen.adapter = adapter
        // Falls back to NO_NAME when no nickname has been saved.
        binding.nickname.setText(sharedPreferences?.getString(KEY_NICKNAME, "NO_NAME"))


        if (sharedPreferences != null) {
            val chatStrings = sharedPreferences.getInt(KEY_CHAT_STRINGS, 5)
            // Maps a stored count to a position; for example, 15 gives position 2. An unknown
            // stored value selects position 0, which is saved back as 5 on the next apply.
            binding.chatsLen.setSelection(when (chatStrings) {
                5 -> 0
                10 -> 1
                15 -> 2
                20 -> 3
                else -> 0
            })
        }
        binding.apply.setOnClickListener {
            val editor = sharedPreferences?.edit()
            // Removing and then putting the same key in one editor leaves the new nickname as the
            // result.
            editor?.remove(KEY_NICKNAME)
            editor?.putString(KEY_NICKNAME, binding.nickname.text.toString())
            editor?.putInt(KEY_CHAT_STRINGS, when (binding.chatsLen.selectedItemPosition) {
                0 -> 5
                1 -> 10
                2 -> 15
                3 -> 20
                else -> 5
            })
            editor?.putBoolean(KEY_KEYBOARD, binding.keyboardChange.isChecked)
            editor?.putBoolean(KEY_INTERFACE, binding.switchInterface.isChecked)
            // The FPS flag is stored as an int, 1 or 0, rather than a boolean, matching how it is
            // read below.
            editor?.putInt(KEY_SHOW_FPS, if (binding.switchFps.isChecked) 1 else 0)
            editor?.apply()
            Toast.makeText(
                binding.root.context,
                "Настройки сохранены",
                Toast.LENGTH_SHORT
            ).show()
        }

        binding.keyboardChange.setOnClickListener {
            keyboard_state = !keyboard_state
        }
        // Restoring happens after the click listeners are set. Assigning isChecked in code does
        // not fire OnClickListener, so each state field is set here directly instead of being
        // toggled.
        if (sharedPreferences != null) {
            val keyboard = sharedPreferences.getBoolean(KEY_KEYBOARD, false)
            binding.keyboardChange.isChecked = keyboard
            keyboard_state = keyboard
        }
        binding.switchInterface.setOnClickListener {
            interface_state = !interface_state
        }
        if (sharedPreferences != null) {
            val interf = sharedPreferences.getBoolean(KEY_INTERFACE, false)
            binding.switchInterface.isChecked = interf
            interface_state = interf
        }
        binding.switchFps.setOnClickListener {
            show_fps = if (show_fps == 1) 0 else 1
        }
        if (sharedPreferences != null) {
            // The current show_fps, which is 1 at this point, is the default, so a missing key
            // yields a checked switch.
            val fps_show = sharedPreferences.getInt(KEY_SHOW_FPS, show_fps)
            binding.switchFps.isChecked = fps_show == 1
            show_fps = fps_show
        }

        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(): SettingsPageFragment {
            return SettingsPageFragment()
        }
    }
}
