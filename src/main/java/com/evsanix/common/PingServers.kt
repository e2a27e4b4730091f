package com.evsanix.common

/**
 * The monitoring mirrors of each project's server list, tried in order.
 */
object PingServers {
    val arizonaMobile: Array<String>
        get() = mirrors("arizona_mobile.json")
    val arizona: Array<String>
        get() = mirrors("arizona.json")
    val diamond: Array<String>
        get() = mirrors("diamond.json")
    val village: Array<String>
        get() = mirrors("village.json")
    val evolve: Array<String>
        get() = mirrors("evolve.json")

    private fun mirrors(list: String) = arrayOf(
        baseUrl("monitoring.example") + list,
        baseUrl("monitoring-mirror.example") + list
    )
}

/** The JVM system property that points every host at one base URL, where each host is a folder. */
const val HOSTS_PROPERTY = "gamelauncher.hosts"

/** The base URL of [host], ending in "/". */
internal fun baseUrl(host: String): String =
    System.getProperty(HOSTS_PROPERTY)?.let { "$it/$host/" } ?: "https://$host/"
