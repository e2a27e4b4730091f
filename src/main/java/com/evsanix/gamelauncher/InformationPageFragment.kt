/*
 * Shows an information page whose button points the user to the store page for the full game, and
 * holds a download-and-install path for a game client APK. downloadGame asks FileServers for a
 * reachable base address, fetches a JSON version record and, only when its version is 0, streams
 * the APK into app-specific storage while a main-looper Handler moves the progress bar. On success
 * the user picks an automatic install through the system installer or a manual copy into the
 * public Downloads folder. Returning from the installer tries to launch the game's activity. Every
 * Rx subscription goes into one CompositeDisposable that onDestroy clears.
 */
package com.evsanix.gamelauncher

import android.Manifest
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.StrictMode
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.evsanix.common.FileServers
import com.evsanix.gamelauncher.databinding.FragmentInformationPageBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.net.URL

class InformationPageFragment : Fragment() {
    /**
     * Set in onCreateView; any access before that, such as a Handler message arriving early,
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentInformationPageBinding

    /**
     * Holds the download and manual-save subscriptions so onDestroy can drop them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The storage pair checked by isAllPermissionsGranted and requested with request code 1.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter;
        // attachToRoot is false because the fragment manager attaches the view itself.
        binding = FragmentInformationPageBinding.inflate(layoutInflater, container, false)

        val view = binding.root

        binding.informationPageDownloadGameButton.setOnClickListener {
            showGameDownloadDialog()
        }

        // No activity can handle the VIEW intent on some devices, so the link click falls back to
        // a toast instead of crashing.
        view.findViewById<TextView>(R.id.error_site).setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(VK_GROUP_LINK)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Log.w(TAG, "onCreateView: unable to open link to VK group", e)
                Toast.makeText(
                    requireContext(),
                    "Невозможно открыть ссылку",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        return view
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A single denied entry is enough to show the blocking dialog and stop, so the download
        // starts only when every requested permission was granted.
        for (grantResult in grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                val dialog = AlertDialog.Builder(requireContext())
                    .setTitle("Невозможно скачать игру")
                    .setMessage("Для работы приложению нужны права на доступ к внешнему хранилищу. Выдайте нужные разрешения в настройках")
                    .setPositiveButton("ОК") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                return
            }
        }
        // An empty grantResults array means the request was interrupted, so nothing starts in that
        // case.
        if (grantResults.isNotEmpty()) downloadGame()
    }

    /**
     * Returns true only when both storage permissions report PERMISSION_GRANTED for the current
     * context.
     */
    private fun isAllPermissionsGranted(): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

    private fun requestPermissions() {
        requestPermissions(permissions, 1)
    }

    /**
     * Launches the game by explicit component; on success the host activity finishes so the
     * launcher leaves the back stack, and if the component is absent the failure is only logged.
     */
    private fun tryStartGame() {
        try {
            val intent = Intent()
            intent.component = ComponentName(
                TARGET_GAME_APPLICATION_PACKAGE,
                TARGET_LAUNCH_ACTIVITY
            )
            startActivity(intent)
            requireActivity().finish()
        } catch (e: ActivityNotFoundException) {
            Log.i(
                TAG,
                "onStart: $TARGET_LAUNCH_ACTIVITY not found, requesting game install"
            )
        }
    }

    private fun saveFileToDownloadsFolder(from: File) {
        // Before Android Q the copy goes straight to the public Downloads directory as a file;
        // from Q on it goes through a MediaStore Downloads row.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val to = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ), from.name
            )
            from.inputStream().use { input ->
                to.outputStream().use { output ->
                    input.copyTo(output, DEFAULT_BUFFER_SIZE)
                }
            }
        } else {
            val values = ContentValues()
            // RELATIVE_PATH places the new entry under Downloads, and DISPLAY_NAME keeps the APK's
            // file name.
            values.put(MediaStore.Downloads.DISPLAY_NAME, from.name)
            values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)

            val contentResolver = requireContext().contentResolver
            val uri =
                contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)

            // When insert returns null nothing is copied and no error is raised, so the caller's
            // success branch still runs.
            uri?.let {
                from.inputStream().use { input ->
                    contentResolver.openOutputStream(it).use { output ->
                        input.copyTo(output!!, DEFAULT_BUFFER_SIZE)
                    }
                }
            }
        }
    }

    /**
     * Positive only closes the dialog; the neutral button opens the store page and shows a toast
     * when no app can open it.
     */
    private fun showGameDownloadDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Необходимо скачать полную версию игры.")
            .setMessage("Для игры на Arizona Pocket Edition Вам необходимо скачать полную версию игры. Нажмите на кнопку \"СКАЧАТЬ\", чтобы скачать полную версию игры с Play Market.")
            .setPositiveButton("Ок") { dialog, _ ->
                dialog.dismiss()
            }
            .setNeutralButton("СКАЧАТЬ") { dialog, _ ->
                dialog.dismiss()
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(PLAY_MARKET_LINK)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Log.w(TAG, "onCreateView: unable to open link to Arizona web-site", e)
                    Toast.makeText(
                        requireContext(),
                        "Невозможно открыть ссылку",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            .show()
    }


    /**
     * The retry button calls downloadGame again, which deletes any partly written files before
     * starting over.
     */
    private fun showDialogDownloadFailed() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Ошибка")
            .setMessage("Клиент игры не был загружен, проверьте подключение к интернету!")
            .setPositiveButton("Попробовать ещё") { _, _ ->
                downloadGame()
            }
            .setNegativeButton("Выйти") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun askForInstallationType(path: String) {
        // This runs from an async callback; requireContext would throw once the fragment is
        // detached, so the case is recorded to Crashlytics and dropped.
        if (!isAdded) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("Fragment was detached from activity"))
            return
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Режим установки")
            .setMessage("Установить APK клиента вручную или в автоматическом режиме?")
            .setNeutralButton("Автоматический режим") { _, _ ->
                requestInstallGame(path)
            }
            .setPositiveButton("Ручной режим") { _, _ ->
                compositeDisposable.add(
                    Completable.fromCallable {
                        // Runs on the io scheduler; any exception from the copy reaches the error
                        // lambda below, which shows the toast on the main thread.
                        saveFileToDownloadsFolder(File(path))
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Opens the system downloads screen so the user can find the saved APK
                            // and install it by hand.
                            startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
                        }) {
                            Toast.makeText(
                                requireContext(),
                                "Невозможно сохранить файл в папку \"Загрузки\" попробуйте автоматическую установку",
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                )
            }
            .show()
    }

    /**
     * Bound to the main looper so the io-thread download loop can update the progress bar safely;
     * msg.obj carries (downloaded, contentLength) as Longs.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val (downloaded, total) = msg.obj as Pair<*, *>

            // Percent as a float, e.g. 512000 of 2048000 bytes gives 0.25 * 100 = 25.0, shown as
            // 25.
            val progress = ((downloaded as Long) / (total as Long).toFloat() * 100f)

            binding.progressBar.progress = progress.toInt()

            Log.d(TAG, "handleMessage: progress $progress")
        }
    }

    private fun downloadGame() {
        Log.i(TAG, "Initializing game download")

        binding.updateState.text = "Скачивание игры"
        binding.progressBar.visibility = View.VISIBLE
        binding.updateState.visibility = View.VISIBLE

        binding.progressBar.isIndeterminate = false
        binding.progressBar.progress = 0

        // The APK sits in app-specific external storage and the version record in internal
        // storage; both are deleted first so a stale file from an earlier run is never read.
        val apkFile = File(requireContext().getExternalFilesDir(null), GAME_FILE_NAME)
        val versionInfoFile = File(requireContext().filesDir, VERSION_FILE_NAME)
        if (apkFile.exists()) apkFile.delete()
        if (versionInfoFile.exists()) versionInfoFile.delete()
        compositeDisposable.add(
            Single.fromCallable {
                FileServers.getReachableConnection()
            }
                .map {
                    // An empty base address is turned into an IOException so the chain goes to the
                    // error handling instead of building relative URLs.
                    if (it.isEmpty()) throw IOException()
                    else it
                }
                .doOnError {
                    showDialogDownloadFailed()
                    binding.updateState.text = "Ошибка"
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.updateState.visibility = View.INVISIBLE
                }
                .map {
                    try {
                        // The version file is downloaded to disk and then parsed with Gson into
                        // VersionInfo.
                        download("$it$VERSION_FILE_PATH", versionInfoFile.path)
                        val version = GsonBuilder().create()
                            .fromJson(
                                versionInfoFile.readText(),
                                VersionInfo::class.java
                            )
                        // A non-zero server version means this client is superseded by a newer app
                        if (version.version != 0) {
                            // The custom exception carries this case to the subscriber's error
                            // branch, where it is told apart from real failures and shows the
                            // update dialog; for example, version 3 stops the APK download.
                            throw LovushkaDjokeraException
                        } else {
                            // Each chunk read posts a progress message; obtainMessage reuses
                            // pooled Message objects.
                            download(
                                "$it$GAME_PATH",
                                apkFile.path
                            ) { downloaded, contentLength ->
                                handler.sendMessage(
                                    handler.obtainMessage(0, Pair(downloaded, contentLength))
                                )
                            }
                        }
                    } catch (e: InterruptedIOException) {
                        // Interruption is logged and swallowed, so the map yields the catch
                        // block's value instead of a byte count; this is why the success lambda
                        // takes Any?.
                        Log.w(
                            TAG,
                            "downloadGame: download interrupted",
                            e
                        )
                    } catch (e: InterruptedException) {
                        Log.w(TAG, "downloadGame: download interrupted", e)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { downloaded: Any? ->
                        Log.i(
                            TAG,
                            "downloadGame: completed, downloaded $downloaded bytes"
                        )

                        // The bar is reset to indeterminate and hidden before the install choice
                        // is offered.
                        binding.updateState.visibility = View.INVISIBLE
                        binding.progressBar.isIndeterminate = true
                        binding.progressBar.visibility = View.INVISIBLE

                        askForInstallationType(apkFile.path)
                    },
                    { t: Throwable ->
                        if (t is LovushkaDjokeraException) {
                            // The runOnUiThread wrapper keeps the dialog on the UI thread; the
                            // update dialog repeats the store-link flow of showGameDownloadDialog.
                            requireActivity().runOnUiThread {
                                MaterialAlertDialogBuilder(requireContext())
                                    .setTitle("Доступна обновленная версия приложения нового поколения.")
                                    .setMessage("Предоставлена улучшенная версия приложения с обилием оптимизаций и богатым контентом. Нажмите на кнопку \"СКАЧАТЬ\", чтобы обновиться.")
                                    .setPositiveButton("Ок") { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .setNeutralButton("СКАЧАТЬ") { dialog, _ ->
                                        dialog.dismiss()
                                        try {
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse(PLAY_MARKET_LINK)
                                                )
                                            )
                                        } catch (e: ActivityNotFoundException) {
                                            Log.w(
                                                TAG,
                                                "onCreateView: unable to open link to Arizona web-site",
                                                e
                                            )
                                            Toast.makeText(
                                                requireContext(),
                                                "Невозможно открыть ссылку",
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    }
                                    .show()
                            }
                        } else {
                            // Any other error is logged and the retry dialog is offered.
                            Log.w(
                                TAG,
                                "downloadGame: failed with error",
                                t
                            )
                            binding.updateState.text = "Ошибка"

                            showDialogDownloadFailed()
                        }
                        // Runs for both error kinds, so the status text and bar are hidden
                        // whichever dialog appears.
                        binding.updateState.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.INVISIBLE
                    }
                )
        )

    }

    /**
     * Streams link into path and returns the byte count; progress, when given, is invoked after
     * every buffer written with the running total and the server-reported length.
     */
    private fun download(
        link: String,
        path: String,
        progress: ((downloaded: Long, contentLength: Long) -> (Unit))? = null
    ): Long {
        val url = URL(link)
        val connection = url.openConnection()
        // The first connection is used only to read the content length; the body is read through a
        // separate stream opened by url.openStream below.
        connection.connect()

        // contentLengthLong exists only from API 24 (N); older versions use the Int length widened
        // to Long.
        val contentLength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connection.contentLengthLong
        } else {
            connection.contentLength.toLong()
        }

        url.openStream().use { input ->
            var downloaded = 0L
            File(path).outputStream().use { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var bytes = input.read(buffer)
                // read returns -1 at end of stream, which ends the loop; a read of 0 bytes just
                // loops again.
                while (bytes >= 0) {
                    output.write(buffer, 0, bytes)
                    downloaded += bytes

                    progress?.invoke(downloaded, contentLength)

                    bytes = input.read(buffer)
                }
                // Returning from inside both use blocks still closes the output and then the input
                // stream.
                return downloaded
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy: information page fragment destroyed")
        // clear disposes every pending subscription but keeps the container usable, so no callback
        // touches the binding after the fragment is destroyed.
        compositeDisposable.clear()
    }

    private fun requestInstallGame(apkPath: String) {
        // Replaces the VM StrictMode policy with an empty builder, so no VM-level checks stay
        // active from here on.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        // From API 24 the APK is shared as a FileProvider content URI with a read grant, since the
        // installer runs in another process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri: Uri = FileProvider.getUriForFile(
                requireContext(),
                "com.arizonamobile.gamelauncher.fileprovider",
                File(apkPath)
            )
            val intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
            intent.setData(uri)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
            startActivityForResult(intent, REQUEST_INSTALL_GAME)
        } else {
            // Before API 24 a plain file URI with the package-archive MIME type is passed to the
            // ACTION_VIEW installer.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
            intent.setDataAndType(
                Uri.fromFile(File(apkPath)),
                "application/vnd.android.package-archive"
            )
            startActivityForResult(intent, REQUEST_INSTALL_GAME)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Any result from the installer, including cancel, leads to a launch attempt; if the game
        // is not installed tryStartGame only logs.
        if (requestCode == REQUEST_INSTALL_GAME) {
            tryStartGame()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Unused")
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        // getPackageInfo throws NameNotFoundException when the package is absent, which maps to
        // false.
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {

        private const val GAME_FILE_NAME = "app-debug.apk"
        private const val VERSION_FILE_NAME = "version.json"
        private const val VERSION_FILE_PATH = "version.json"
        private const val GAME_PATH = "launcher_new/app-debug.apk"
        private const val TAG = "InformationPageFragment"

        /**
         * Request code shared by both branches of requestInstallGame and matched in
         * onActivityResult.
         */
        private const val REQUEST_INSTALL_GAME = 228178
        private const val TARGET_GAME_APPLICATION_PACKAGE = "com.arizona21.game"
        private const val TARGET_LAUNCH_ACTIVITY = "com.evsanix.launcher.SplashActivity"

        private const val PLAY_MARKET_LINK = "https://play.google.com/store/apps/details?id=com.arizona21.game"

        private const val VK_GROUP_LINK = "https://social.example/im?media=&sel=-100000000"

        private const val GAME_DOWNLOAD_ALERT_MESSAGE =
            "Вы действительно хотите скачать и установить новую версию клиента?\n\nВнимание! " +
                    "Нажимая на кнопку \"Да\" Вы соглашаетесь на скачивание и " +
                    "установку APK файла из источника за пределами Google Play"

        /**
         * Exposed as a static factory for Java callers; the fragment takes no arguments.
         */
        @JvmStatic
        fun newInstance(): InformationPageFragment = InformationPageFragment()
    }
}
