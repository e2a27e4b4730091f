/*
 * Robolectric tests of the information page's download flow. Each test launches MainActivity
 * against files written under host folders by the hosts rule. It drives the page through its
 * permission callback and buttons, then reads the resulting dialogs, started intents, progress bar
 * and saved files. The helpers find the page fragment, read dialog titles and fake the permission
 * answer.
 */
package com.evsanix.gamelauncher

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evsanix.common.HOSTS_PROPERTY
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InformationPageTest {
    @get:Rule
    val hosts = StandInHosts()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each byte is its index cut to a byte, so position 300 holds 44. A byte-for-byte comparison
     * therefore catches truncated or shifted copies.
     */
    private val apk = ByteArray(100_000) { it.toByte() }

    /**
     * FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so position 0 of
     * the main pager is the information page.
     */
    private fun MainActivity.page() = supportFragmentManager
        .findFragmentByTag("android:switcher:${R.id.main_pager_for_fragment}:0") as InformationPageFragment

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    /**
     * Calls the page's permission callback directly with request code 1 and the two storage
     * permissions. grants lines up with them by index, and an empty grants array is what the
     * platform sends for a cancelled request.
     */
    private fun MainActivity.download(vararg grants: Int) {
        page().onRequestPermissionsResult(1,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), grants)
    }

    /**
     * Grants both permissions, then waits for a shown dialog with the given title, which is how
     * each outcome of the download is told apart.
     */
    private fun MainActivity.downloadUntil(title: String) {
        download(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && latestDialog().title() == title }
    }

    @Test
    fun downloadDialogOpensThePlayPageAndErrorSiteTheVkGroup() {
        installHandler(Intent.ACTION_VIEW, "https")
        val activity = launchMainActivity()

        activity.findViewById<View>(R.id.information_page_download_game_button).performClick()
        latestDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        waitUntil { true }
        assertEquals("https://play.google.com/store/apps/details?id=com.arizona21.game",
            shadowOf(activity).nextStartedActivity.dataString)

        activity.findViewById<View>(R.id.error_site).performClick()
        assertEquals("https://social.example/im?media=&sel=-100000000", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aLinkThatNoAppOpensShowsAToast() {
        launchMainActivity().findViewById<View>(R.id.error_site).performClick()

        assertEquals("Невозможно открыть ссылку", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun grantedPermissionsDownloadTheClientOnceAndInstallItAutomatically() {
        installHandler(Intent.ACTION_INSTALL_PACKAGE, "content")
        // version 0 means this client is current, so the page goes on to download the APK served
        // under launcher_new.
        hosts.write("files.example/version.json", """{"version":0}""")
        hosts.write("files.example/launcher_new/app-debug.apk", "").writeBytes(apk)
        val activity = launchMainActivity()

        activity.downloadUntil("Режим установки")
        val progress = activity.findViewById<ProgressBar>(R.id.progressBar)
        assertEquals(View.INVISIBLE, progress.visibility)
        // ProgressBar.getProgress returns 0 while the bar is indeterminate, so the flag is cleared
        // first to read the stored value, which must be 100 after a complete download.
        progress.isIndeterminate = false
        assertEquals(100, progress.progress)
        assertArrayEquals(apk, File(app.getExternalFilesDir(null), "app-debug.apk").readBytes())
        // The pause lets any repeated download or second dialog surface; exactly one shown dialog
        // confirms the client was fetched and offered once.
        Thread.sleep(300)
        waitUntil { true }
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        latestDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        waitUntil { true }
        // The neutral button starts the installer for result with a FileProvider content URI for
        // the file in the client folder; its RESULT_OK then launches the game and finishes the
        // launcher.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, started.intent.action)
        assertEquals("content://com.arizonamobile.gamelauncher.fileprovider/client/app-debug.apk", started.intent.dataString)

        installGame()
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals(ComponentName("com.arizona21.game", "com.evsanix.launcher.SplashActivity"),
            shadowOf(activity).nextStartedActivity.component)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun manualInstallCopiesTheClientToDownloadsAndOpensThem() {
        installHandler(DownloadManager.ACTION_VIEW_DOWNLOADS)
        hosts.write("files.example/version.json", """{"version":0}""")
        hosts.write("files.example/launcher_new/app-debug.apk", "").writeBytes(apk)
        val activity = launchMainActivity()
        activity.downloadUntil("Режим установки")

        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).nextStartedActivity.action)
        // The positive button takes the manual path: a single MediaStore Downloads row named after
        // the APK. That row is read back as id 1, and its content must equal the served bytes.
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals("app-debug.apk", insert.contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))
        assertArrayEquals(apk, app.contentResolver.openInputStream(
            ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1))!!.readBytes())
    }

    @Test
    fun deniedOrCancelledPermissionsDownloadNothingAndDenialShowsTheRightsDialog() {
        val activity = launchMainActivity()

        // No grants is the cancelled case and leaves the bar hidden. One denied permission out of
        // two is enough for the rights dialog.
        activity.download()
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.progressBar).visibility)
        activity.download(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)

        assertEquals("Невозможно скачать игру", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun aNewerVersionShowsTheNewAppDialogInsteadOfDownloading() {
        // A version above 0 means a newer app exists, so the page shows that dialog and never
        // writes the APK, even though it is served.
        hosts.write("files.example/version.json", """{"version":1}""")
        hosts.write("files.example/launcher_new/app-debug.apk", "").writeBytes(apk)
        val activity = launchMainActivity()

        activity.downloadUntil("Доступна обновленная версия приложения нового поколения.")

        assertFalse(File(app.getExternalFilesDir(null), "app-debug.apk").exists())
    }

    @Test
    fun noReachableFileServerShowsTheErrorDialog() {
        val activity = launchMainActivity()
        // The property is set only after launch, and baseUrl reads it on every call. The start-up
        // fetches are therefore unaffected, while the download's reachability check sees only a
        // closed loopback port and gets an empty base URL.
        System.setProperty(HOSTS_PROPERTY, "http://127.0.0.1:1")

        activity.downloadUntil("Ошибка")
    }

    @Test
    fun aFailedDownloadShowsTheErrorDialogWhoseRetryDownloadsAgain() {
        hosts.write("files.example/version.json", """{"version":0}""")
        val activity = launchMainActivity()
        // No APK is served at first, so the download ends in the error dialog. Once the file
        // exists, its positive button runs the whole download again and reaches the install
        // dialog.
        activity.downloadUntil("Ошибка")

        hosts.write("files.example/launcher_new/app-debug.apk", "").writeBytes(apk)
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { latestDialog().isShowing && latestDialog().title() == "Режим установки" }
    }
}
