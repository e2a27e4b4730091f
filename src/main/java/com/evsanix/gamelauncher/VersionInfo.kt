package com.evsanix.gamelauncher

/** The Gson shape of the file server's version.json: 0 while this client is current. */
class VersionInfo(val version: Int = 0)
