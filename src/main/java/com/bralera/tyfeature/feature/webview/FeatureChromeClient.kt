/*
 * Lets an X5 WebView's JavaScript alert and confirm dialogs be cancelled once the owning fragment
 * is gone, and swaps the file chooser for an image picker. When a page asks for files that accept
 * an image type, onShowFileChooser stores the page's callback, builds an EasyImage set up for
 * camera and gallery, and shows a PhotoPickerDialog. The host fragment must pass its activity
 * results to onActivityResult. There EasyImage reads the pick, ImageHelper processes the files,
 * and the file URIs reach the stored callback.
 */
package com.bralera.tyfeature.feature.webview

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.PermissionUtils
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import feature.dialog.PhotoPickerDialog
import feature.util.ImageHelper
import java.lang.ref.WeakReference
import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

abstract class FeatureChromeClient(fragment: WebViewFragment) : WebChromeClient() {

    /**
     * Held weakly so the client does not keep the fragment alive; a cleared reference counts as
     * finishing.
     */
    private val fragmentRef = WeakReference<WebViewFragment>(fragment)
    /**
     * Replaced on each chooser request. It gets an empty array on cancel, error or user cancel, or
     * the processed file URIs after ImageHelper succeeds.
     */
    private var filePathCallbacks: ValueCallback<Array<Uri>>? = null

    /**
     * Rebuilt for each chooser request so the multiple-selection flag matches that request;
     * onActivityResult uses the instance built last.
     */
    private var easyImage: EasyImage? = null

    override fun onJsAlert(webView: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        // 异步加载过程中 Activity 有可能已经不存在, 这里需要增加判断
        return if (isFinishing()) {
            // Cancelling the result reports the dialog as dismissed to the page, and returning
            // true keeps the default dialog from showing on a dead host.
            result?.cancel()
            true
        } else {
            super.onJsAlert(webView, url, message, result)
        }
    }

    override fun onJsConfirm(webView: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        // 异步加载过程中 Activity 有可能已经不存在, 这里需要增加判断
        return if (isFinishing()) {
            result?.cancel()
            true
        } else {
            super.onJsConfirm(webView, url, message, result)
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        val hasImageType = hasImageType(fileChooserParams?.acceptTypes)
        if (!hasImageType) {
            return false
        }

        val fragment = fragmentRef.get() ?: return true
        this.filePathCallbacks = filePathCallback

        val ctx = fragment.context ?: return true
        val builder = EasyImage.Builder(ctx)
        builder.setChooserType(ChooserType.CAMERA_AND_GALLERY)
        builder.setCopyImagesToPublicGalleryFolder(false)
        // Multiple selection is allowed only when the page asked for MODE_OPEN_MULTIPLE; any other
        // mode gives a single pick.
        builder.allowMultiple(fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE)
        easyImage = builder.build()

        PhotoPickerDialog.newInstance()
            .apply {
                setOnCameraClick {

                    // The camera opens only from onGranted, after the runtime CAMERA permission
                    // request succeeds.
                    PermissionUtils.permission(com.blankj.utilcode.constant.PermissionConstants.CAMERA)
                        .run {
                            callback(object : PermissionUtils.FullCallback {
                                override fun onGranted(permissionsGranted: List<String>) {
                                    easyImage?.openCameraForImage(fragment)
                                }

                                override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {

                                }
                            })
                            request()
                        }
                }
                setOnGalleryClick {
                    easyImage?.openGallery(fragment)
                }
                setOnCancelClick {
                    // An empty array completes the pending request with no files.
                    filePathCallbacks?.onReceiveValue(arrayOf())
                }
            }.showAllowingStateLoss(fragment.childFragmentManager)

        return true
    }

    /**
     * 判断 Fragment 是否已不存在
     */
    fun isFinishing(): Boolean {
        val fragment = fragmentRef.get()
        return if (fragment == null) {
            true
        } else {
            // The fragment is still referenced: it counts as finishing once it is no longer alive.
            !fragment.isFragmentAlive()
        }
    }

    /**
     * Returns silently if the fragment or its activity is gone; if no chooser was built, easyImage
     * is null and nothing happens.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fragment = fragmentRef.get() ?: return
        val ctx = fragment.activity ?: return

        easyImage?.handleActivityResult(requestCode, resultCode, data, ctx, object : DefaultCallback() {
            override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                try {
                    // ImageHelper gets the picked files, and once started it reports its output to
                    // setOnSuccess, which turns each file into a file URI for the page.
                    ImageHelper(ctx).apply {
                        setImages(imageFiles.map { it.file })
                        setOnSuccess {
                            filePathCallbacks?.onReceiveValue(it
                                .map { file -> Uri.fromFile(file) }
                                .toTypedArray())
                        }
                        start()
                    }
                } catch (e: Exception) {
                    // Exceptions thrown while setting up or starting ImageHelper are only logged.
                    timber.log.Timber.e(e)
                }
            }

            override fun onImagePickerError(error: Throwable, source: MediaSource) {
                filePathCallbacks?.onReceiveValue(arrayOf())
            }

            override fun onCanceled(source: MediaSource) {
                filePathCallbacks?.onReceiveValue(arrayOf())
            }
        })
    }

    fun hasImageType(types: Array<String>?): Boolean {
        if (types != null) {
            for (type in types) {
                if (type.contains("image/")) {
                    return true
                }
            }
        }
        return false
    }
}
