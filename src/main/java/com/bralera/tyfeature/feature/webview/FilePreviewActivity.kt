/*
 * Opens a remote document inside the app: ARouter fills the url and display flags, and the file is
 * downloaded into the app cache under a name taken from the url. On success, a temp folder on
 * external storage is made sure to exist, and the file is then handed to the QbSdk file reader.
 * Closing that reader finishes the activity. A failed download or an empty url also finishes it.
 */
package com.bralera.tyfeature.feature.webview

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.RelativeLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView
import com.tencent.smtt.sdk.ValueCallback
import com.bralera.tyfeature.R
import com.bralera.tyfeature.base.FeatureActivity
import feature.util.DownloadListener
import feature.util.DownloadUtil
import com.bralera.tyfeature.view.LoadingView
import java.io.File

/**
 * ARouter sets the three fields below from the extras named "full", "landscape" and "url" once
 * inject is called.
 */
@Route(path = "/file/preview")
class FilePreviewActivity : FeatureActivity(), TbsReaderView.ReaderCallback, ValueCallback<String> {

    /** 是否全屏 */
    @Autowired(name = "full")
    @JvmField
    var mFullScreen: Boolean = false

    /** 是否横屏 */
    @Autowired(name = "landscape")
    @JvmField
    var mLandScape: Boolean = false

    /**
     * An empty value makes onCreate finish at once without downloading anything.
     */
    @Autowired(name = "url")
    @JvmField
    var fileUrl: String = ""

    /**
     * Built in onCreate and stopped in onDestroy, so onDestroy depends on onCreate having reached
     * that line.
     */
    private lateinit var mTbsReader: TbsReaderView
    /**
     * Assigned only when fileUrl is not empty; downloadFile writes to it and tbsReaderOpenFile
     * reads it.
     */
    private lateinit var filePath: String

    override fun onCallBackAction(p0: Int?, p1: Any?, p2: Any?) {}

    override fun onReceiveValue(p0: String?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the flags and url are read below, otherwise they keep their false and
        // empty defaults.
        ARouter.getInstance().inject(this)
        QMUIStatusBarHelper.translucent(this)
        if (mFullScreen) {
            QMUIDisplayHelper.setFullScreen(this)
        }
        if (mLandScape) {
            // 横屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        setContentView(R.layout.activity_file_preview)
        mTbsReader = TbsReaderView(this, this)
        if (fileUrl.isNotEmpty()) {
            // A url ending in /docs/report.pdf gives report.pdf, which is used both as the cache
            // file name and as the title.
            val fileName = parseFileName(fileUrl)
            filePath = PathUtils.getExternalAppCachePath() + "/tbsReader/" + fileName

            val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
            topbar?.run {
                addLeftBackImageButton().setOnClickListener {
                    onBackPressed()
                }
                setTitle(fileName)
            }

            downloadFile()
        } else {
            finish()
        }
        // Runs on both branches, so the reader view is attached even after finish() has been
        // requested.
        findViewById<RelativeLayout>(R.id.file_layout).addView(mTbsReader, RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        mTbsReader.onStop()
    }

    /**
     * lastIndexOf returns -1 when there is no slash, so the whole string comes back unchanged.
     */
    private fun parseFileName(url: String) = url.substring(url.lastIndexOf("/") + 1)

    private fun downloadFile() {
        findViewById<LoadingView>(R.id.loadingView).showLoading()
        // Both callbacks post their work through runOnUiThread before touching views or finishing
        // the activity.
        DownloadUtil.INSTANCE.downloadFile(filePath, fileUrl, object : DownloadListener {
            override fun onSuccess() {
                runOnUiThread(object : Runnable {
                    override fun run() {
                        tryToOpen()
                    }
                })
            }

            override fun onFailure() {
                runOnUiThread(object : Runnable {
                    override fun run() {
                        ToastUtils.showShort("文件下载失败")
                        finish()
                    }
                })
            }
        })
    }

    private fun tbsReaderOpenFile() {
        findViewById<LoadingView>(R.id.loadingView).hide()
        val params: HashMap<String, String> = HashMap()
        //设置阅读样式
        params["style"] = "1"
        //启用本地缓存
        params["local"] = "true"
        //设置顶部导航条背景色
        params["topBarBgColor"] = "#FF36b374"
        // Only the "fileReaderClosed" value ends the activity; any other value is ignored.
        QbSdk.openFileReader(this, filePath, params, object : ValueCallback<String?> {
            override fun onReceiveValue(value: String?) {
                if (value == "fileReaderClosed") {
                    // 阅读器关闭
                    finish()
                }
            }
        })
    }

    private val fileSelectCode = 0

    private fun tryToOpen() {
        // mkdir creates only the last folder, so the parent storage path must already exist.
        val mTempDir = PathUtils.getExternalStoragePath() + "/TbsReaderTemp"
        val mTempPath = File(mTempDir)
        var result = true
        if (!mTempPath.exists()) {
            result = mTempPath.mkdir()
        }
        // On failure only a toast is shown; the loading view stays visible and the activity stays
        // open.
        if (!result) {
            ToastUtils.showShort("temp创建失败")
        } else {
            tbsReaderOpenFile()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Request code 0 matches fileSelectCode; both the intent and its data are asserted
        // non-null.
        if (requestCode == fileSelectCode) {
            val uri = intent!!.data
            val filePath = getPath(this, uri!!)
            // This local filePath shadows the field, and tryToOpen goes on to open the file at the
            // field's path.
            if (filePath.isNotEmpty()) {
                tryToOpen()
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * 根据 Uri 获取文件路径;
     *
     * @param context 上下文对象;
     * @param uri 文件的 Uri;
     * @return 文件的绝对路径;
     */
    private fun getPath(context: Context, uri: Uri): String {
        // The scheme is compared case-sensitively, so "CONTENT" falls through to the empty result.
        if ("content".equals(uri.scheme, ignoreCase = false)) {
            var cursor: Cursor? = null
            try {
                // Reads the DATA column of the first matching row as the path.
                cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns.DATA), null, null, null)
                if (cursor!!.moveToFirst()) {
                    val filePath: String = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                    cursor.close()
                    return filePath
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor!!.close()
            }
        } else if ("file".equals(uri.scheme, ignoreCase = false)) {
            return uri.path!!
        }
        // Reached for other schemes, for an empty cursor, or after a caught exception.
        return ""
    }

}
