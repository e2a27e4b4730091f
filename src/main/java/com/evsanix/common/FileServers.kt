package com.evsanix.common

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The file servers that hold version.json and the client APK, tried in order.
 */
object FileServers {
    private const val TIMEOUT_MS = 5000

    private val hosts = arrayOf("files.example", "files-mirror.example")

    /**
     * Returns the base URL (ending in "/") of the first file server that answers an HTTP request
     * within the timeout, or "" when none does. It blocks, so it is called off the main thread.
     */
    fun getReachableConnection(): String =
        hosts.map { baseUrl(it) }.firstOrNull { isReachable(it) } ?: ""

    private fun isReachable(url: String): Boolean = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        connection.responseCode
        connection.disconnect()
        true
    } catch (e: IOException) {
        false
    }
}
