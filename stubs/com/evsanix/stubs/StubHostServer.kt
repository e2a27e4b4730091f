// Stand-in for the projects' monitoring and file servers: an HTTP server on this machine that
// serves the files of a folder, one subfolder a host (monitoring.example/arizona.json,
// files.example/version.json). The JVM system property gamelauncher.hosts points the app at it.
package com.evsanix.stubs

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class StubHostServer(private val root: File) : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The value for gamelauncher.hosts. */
    val url: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val file = File(root, exchange.requestURI.path)
            if (file.isFile) {
                val bytes = file.readBytes()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            } else {
                exchange.sendResponseHeaders(404, -1)
            }
            exchange.close()
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
