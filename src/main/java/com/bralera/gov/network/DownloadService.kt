/*
 * Downloads an update APK described by the VersionInfo in the start intent, shows its progress in
 * a custom notification and then asks the system to install it. onStartCommand builds a Retrofit
 * client routed through ProgressManager, runs a DownloadTask on a single-use worker thread, and
 * registers a listener keyed by the download URL that feeds percentages to updateNotify. The
 * worker reports back through ServiceHandler: message 0 means failure, and message 1 carries the
 * saved file path and triggers installation. initNotification runs in onCreate because
 * updateNotify and the handler reuse the notification, RemoteViews and manager it sets up.
 */
package com.bralera.gov.network

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import feature.util.FileDownloadService
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.bralera.gov.R
import com.bralera.gov.feature.main.model.VersionInfo
import me.jessyan.progressmanager.ProgressListener
import me.jessyan.progressmanager.ProgressManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import me.jessyan.progressmanager.body.ProgressInfo
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DownloadService : Service() {
    private lateinit var mNotificationManager: NotificationManager
    private lateinit var notification: Notification
    private lateinit var contentView: RemoteViews
    /**
     * Created with the no-argument Handler constructor during service construction, so it binds to
     * the main looper and handleMessage runs on the main thread even when the worker thread sends
     * messages.
     */
    private val mHandler = ServiceHandler()

    override fun onCreate() {
        super.onCreate()
        initNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            val downloadInfo: VersionInfo? =
                it.getParcelableExtra("DOWNLOAD_INFO")
            if (downloadInfo != null) {

                // The versionCode names the file, so versionCode 12 gives "<external app
                // cache>/update/12.apk".
                val filePath: String =
                    PathUtils.getExternalAppCachePath() + "/update/" + downloadInfo.versionCode + ".apk"
                val url = try {
                    URL(downloadInfo.downloadUrl)
                } catch (e: MalformedURLException) {
                    // A malformed URL reports failure and skips the download, but the progress
                    // listener below is still registered.
                    mHandler.sendEmptyMessage(0)
                    null
                }
                if (url != null) {
                    val retrofit = Retrofit.Builder()
                        .baseUrl(url.protocol + "://" + url.host + "/")
                        .client(
                            ProgressManager.getInstance()
                                .with(OkHttpClient.Builder())
                                .build()
                        )
                        .build()
                    val fileDownloadService: FileDownloadService =
                        retrofit.create(FileDownloadService::class.java)
                    val executorService: ExecutorService = Executors.newSingleThreadExecutor()

                    executorService.execute(
                        DownloadTask(
                            fileDownloadService,
                            downloadInfo,
                            filePath,
                            this
                        )
                    )
                    // shutdown does not cancel the queued task; it lets the task finish, and the
                    // thread then ends. Each start command creates its own executor.
                    executorService.shutdown()
                }

                ProgressManager.getInstance()
                    .addResponseListener(downloadInfo.downloadUrl, object : ProgressListener {
                        override fun onProgress(info: ProgressInfo?) {
                            info?.let {
                                //notify
                                updateNotify(it.percent)
                            }
                        }

                        override fun onError(id: Long, e: Exception?) {
                            timber.log.Timber.tag("").d("" + e!!.message)
                            //notify fail
                            mHandler.sendEmptyMessage(0)
                        }

                    })
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    // Downloads the APK to filePath and reports the outcome to the handler.
    private class DownloadTask(
        private val fileDownloadService: FileDownloadService,
        private val versionInfo: VersionInfo,
        private val filePath: String,
        private val service: DownloadService
    ) : Runnable {
        override fun run() {
            // Throws if downloadUrl is null, because of the !!.
            val call = fileDownloadService.fetchFile(versionInfo.downloadUrl!!)
            val response = try {
                // Runs synchronously on the worker thread, so this method blocks until the whole
                // response arrives or an IOException occurs.
                call.execute()
            } catch (e: IOException) {
                service.mHandler.sendEmptyMessage(0)
                return
            }
            when (response.code()) {
                // Only 200 counts as success. Every other code, including redirects or 206, goes
                // to the failure branch.
                HttpURLConnection.HTTP_OK -> {
                    // writeFileFromIS returns false when the write fails. That becomes the same
                    // failure message as a network error.
                    if (!FileIOUtils.writeFileFromIS(filePath, response.body()!!.byteStream())) {
                        service.mHandler.sendEmptyMessage(0)
                        return
                    }
                    // The path goes in obj so the handler can pass it to the installer.
                    val message = Message.obtain()
                    message.what = 1
                    message.obj = filePath
                    service.mHandler.sendMessage(message)
                }
                else -> {
                    timber.log.Timber.tag("").d("result:" + response)
                    service.mHandler.sendEmptyMessage(0)
                }
            }
        }

    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun initNotification() {
        val title = com.blankj.utilcode.util.AppUtils.getAppName()
        mNotificationManager = getSystemService(
            NOTIFICATION_SERVICE
        ) as NotificationManager
        // Notification channels exist only from Android O. The builder below must use the same
        // channel id for the notification to post there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    "",
                    title,
                    NotificationManager.IMPORTANCE_LOW
                )
            mNotificationManager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(applicationContext, "")
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        notification = builder.build()
        notification.tickerText = title
        notification.icon = android.R.drawable.stat_sys_download
        notification.run {
            // Combines auto-cancel with ongoing, so the user cannot swipe the notification away
            // while the download runs.
            flags = Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONGOING_EVENT
        }
        val mainIntent = Intent(this, DownloadService::class.java)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        notification.run {
            contentIntent = PendingIntent.getActivity(this@DownloadService, 0, mainIntent, 0)
        }
        // Progress is shown through this custom layout rather than the builder's own progress
        // fields, so updates mutate contentView and re-post the same notification object.
        contentView = RemoteViews(packageName, R.layout.notification_version_layout)
        notification.contentView = contentView
        contentView.setTextViewText(R.id.version_title, title)
        contentView.setTextViewText(R.id.version_progress, getString(R.string.new_version_progress, 0))
        // The maximum of 100 matches ProgressInfo.percent, so percentages map directly onto the
        // bar.
        contentView.setProgressBar(R.id.down_progress, 100, 0, false)
        // This id is shared with updateNotify and the handler's cancel calls. All three must stay
        // in step.
        mNotificationManager.notify(34952, notification)
    }

    private fun updateNotify(progress: Int) {
        contentView.setTextViewText(R.id.version_progress, getString(R.string.new_version_progress, progress))
        contentView.setProgressBar(R.id.down_progress, 100, progress, false)
        mNotificationManager.notify(34952, notification)
        // At 100 or more, the progress text is replaced by the completion string. The second
        // setTextViewText overwrites the first, so only the completion text remains.
        if (progress >= 100) {
            contentView.setProgressBar(R.id.down_progress, 100, 100, false)
            contentView.setTextViewText(R.id.version_progress, getString(R.string.new_version_progress,100))
            contentView.setTextViewText(R.id.version_progress, getString(R.string.new_version_download_ok))
            mNotificationManager.notify(34952, notification)
        }
    }

    @SuppressLint("HandlerLeak")
    private inner class ServiceHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    // Both outcomes remove the progress notification before showing a toast or
                    // starting the install.
                    mNotificationManager.cancel(34952)
                    com.blankj.utilcode.util.ToastUtils.showLong("")
                }
                1 -> {
                    mNotificationManager.cancel(34952)
                    try {
                        // The cast relies on DownloadTask putting the file path String in obj for
                        // message 1. Any install exception is logged and shown as a toast instead
                        // of crashing the main thread.
                        com.blankj.utilcode.util.AppUtils.installApp(msg.obj as String)
                    } catch (e: Exception) {
                        timber.log.Timber.tag("").d("" + e.message)
                        com.blankj.utilcode.util.ToastUtils.showLong("")
                    }
                }
            }
        }

    }

}
