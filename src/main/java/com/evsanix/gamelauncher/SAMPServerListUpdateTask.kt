package com.evsanix.gamelauncher

import java.net.InetAddress

/** Only the listener of the server list update is used here: nothing creates the task itself. */
class SAMPServerListUpdateTask {
    interface OnServerListUpdateListener {
        fun onServerListItemUpdate(ip: InetAddress, port: Int)
        fun onServerListUpdate()
    }
}
