package com.evsanix.gamelauncher

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Looper
import com.evsanix.common.HOSTS_PROPERTY
import com.evsanix.stubs.StubHostServer
import java.io.File
import java.nio.file.Files
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Points the app's hosts at a stand-in server on this machine that serves the files a test writes. */
class StandInHosts : ExternalResource() {
    val root: File = Files.createTempDirectory("hosts").toFile()
    private lateinit var server: StubHostServer

    override fun before() {
        server = StubHostServer(root)
        System.setProperty(HOSTS_PROPERTY, server.url)
    }

    override fun after() {
        server.close()
        System.clearProperty(HOSTS_PROPERTY)
        root.deleteRecursively()
    }

    fun write(path: String, text: String) = File(root, path).apply {
        parentFile.mkdirs()
        writeText(text)
    }
}

/** Runs the main looper until [done] holds, while background work (Volley, Rx) goes on. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Starts MainActivity as a device does: starting an activity that no app has throws. */
fun launchMainActivity(): MainActivity {
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Installs an app whose activity handles [action] (for data of [scheme]). */
fun installHandler(action: String, scheme: String? = null) {
    val handler = ComponentName("handler", action)
    val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    packageManager.addActivityIfNotPresent(handler)
    packageManager.addIntentFilterForActivity(handler, IntentFilter(action).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        scheme?.let { addDataScheme(it) }
    })
}

/** Installs the game client's start activity. */
fun installGame() = shadowOf(RuntimeEnvironment.getApplication().packageManager).addOrUpdateActivity(ActivityInfo().apply {
    packageName = "com.arizona21.game"
    name = "com.evsanix.launcher.SplashActivity"
})
