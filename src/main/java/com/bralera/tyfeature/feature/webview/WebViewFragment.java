/*
 * Shows one web page described by a WebViewConfig that ARouter injects from the "config" argument,
 * with an optional top bar, a loading and error overlay, and a JavaScript bridge. Setup follows
 * the lifecycle: onCreateView injects mConfig and registers for EventBus, onActivityCreated wires
 * the web view clients, top bar and listeners, and onResume loads the URL until a page has
 * finished. Browser callbacks and bridge calls change the loading view and title by posting
 * messages to mHandler, which applies them only while the fragment is alive. View lookups go
 * through findCachedView, whose cache is cleared together with the view.
 */
package com.bralera.tyfeature.feature.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.MimeTypeMap;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.bralera.tyfeature.R;
import com.bralera.tyfeature.base.FeatureFragment;
import com.bralera.tyfeature.login.LoginManager;
import com.bralera.tyfeature.view.LoadingView;
import com.bralera.tyui.webview.TyUiScrollListener;
import com.bralera.tyui.webview.TyUiWebView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

import java.util.HashMap;

@Route(path = "/fragment/webview")
public class WebViewFragment extends FeatureFragment {

	/**
	 * Filled by ARouter.inject in onCreateView, so it is null before then. Every use checks for
	 * null.
	 */
	@Autowired(name = "config")
	@Nullable
	public WebViewConfig mConfig;

	/**
	 * Set in initWebView and kept so that onActivityResult can forward results to it.
	 */
	private FeatureChromeClient mWebChromeClient;
	/**
	 * Holds the host activity when it implements IWebviewActivity, and null otherwise. Close
	 * requests from the page are honoured only through its canClose().
	 */
	private @Nullable IWebviewActivity mActivity;
	/**
	 * Stays null when the config asks for no title or the bar cannot be inflated. Every title and
	 * action-bar update checks for this.
	 */
	private @Nullable QMUITopBarLayout mTopbar;
	/**
	 * Created lazily by findCachedView and holds view lookups keyed by view id.
	 */
	private HashMap<Integer, View> viewCache;

	/**
	 * Resolved on the first getValue, once the fragment can reach its resources, and reused after
	 * that.
	 */
	private final Lazy<Integer> topbarHeightLazy = LazyKt.lazy(new Function0<Integer>() {
		int topbarHeightPx() {
			return getResources().getDimensionPixelSize(R.dimen.title_bar_height);
		}

		@Override
		public Integer invoke() {
			return topbarHeightPx();
		}
	});

	protected final int getTopbarHeight() {
		return topbarHeightLazy.getValue();
	}

	/**
	 * Set by any reported load error and cleared only by reload. While it is set, reaching 100%
	 * progress does not hide the loading view, so the error screen stays.
	 */
	private boolean mErrorReceived;
	/**
	 * Becomes true in onPageFinished and false again in onPageStarted. onResume loads the URL only
	 * while it is false.
	 */
	private boolean pageFinished;

	protected final @Nullable IWebviewActivity getMActivity() {
		return mActivity;
	}

	protected final @Nullable QMUITopBarLayout getMTopbar() {
		return mTopbar;
	}

	protected final boolean isPageFinished() {
		return pageFinished;
	}

	/**
	 * Registered with the web view under TyUiWebView's JS namespace so that page scripts can call
	 * its annotated methods. The methods that read JSON ignore any argument that is not a
	 * JSONObject.
	 */
	public final class JsBridge {
		@JavascriptInterface
		public final void showLogin(@Nullable Object object) {
			// Clears the login state first. It then opens the login route in a new, cleared task,
			// so the current activity stack is dropped.
			LoginManager.INSTANCE.onLogout();
			ARouter.getInstance()
					.build("/main/login")
					.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
					.navigation(getActivity());
		}

		@JavascriptInterface
		public final void closeWindow(@Nullable Object object) {
			IWebviewActivity activity = getMActivity();
			// The activity is finished only when the host implements IWebviewActivity and canClose
			// agrees; otherwise the call does nothing.
			if (activity != null && activity.canClose()) {
				Activity activityIt = getActivity();
				if (activityIt != null) {
					activityIt.finish();
				}
			}
		}

		@JavascriptInterface
		public final void openWindow(@Nullable Object object) {
			JSONObject jsonObjectIt = (object instanceof JSONObject ? (JSONObject)object : null);
			if (jsonObjectIt == null) return;
			String url = JsonUtils.getString(jsonObjectIt, "openUrl");
			if (StringUtils.isEmpty(url)) return;
			// Numeric flags from the page count as true only when they equal exactly 1.
			int fullScreen = JsonUtils.getInt(jsonObjectIt, "isFullScreen");

			String title = JsonUtils.getString(jsonObjectIt, "setTitle");
			int loading = JsonUtils.getInt(jsonObjectIt, "needLoading");
			// Mask 224 is 32+64+128, so showTitleInFull is forced to true and full and landscape
			// become null. The url, title, fullScreen and showLoading values come from the page.
			openWindow$default(WebViewFragment.this, url, title, false, fullScreen == 1, loading == 1, false, null, null, 224, null);
		}

		@JavascriptInterface
		public final void setTitle(@Nullable Object object) {
			JSONObject jsonObjectIt = (object instanceof JSONObject ? (JSONObject)object : null);
			if (jsonObjectIt == null) return;
			String title = JsonUtils.getString(jsonObjectIt, "title");
			WebViewConfig webViewConfig = WebViewFragment.this.mConfig;
			// Storing the title in the config means later scroll updates use it. Because the
			// config title is no longer empty, onReceivedTitle stops replacing it with the page's
			// own title.
			if (webViewConfig != null) {
				webViewConfig.setTitle(title);
			}
			WebViewFragment.this.postTitle(title);
		}

		@JavascriptInterface
		public final void setActionBar(@Nullable Object object, @Nullable CompletionHandler<String> completionHandler) {
			JSONObject jsonObjectIt = (object instanceof JSONObject ? (JSONObject) object : null);
			if (jsonObjectIt == null) return;
			// The top bar is changed by posting to mHandler rather than here. The pair carries the
			// completion handler so the search button can answer the page later.
			Message message = new Message();
			message.what = MSG_SET_ACTIONBAR;
			message.obj = new Pair<JSONObject, CompletionHandler<String>>(jsonObjectIt, completionHandler);
			mHandler.sendMessage(message);
		}

		@JavascriptInterface
		public final void transformScreen(@Nullable Object object) {
			JSONObject jsonObjectIt = (object instanceof JSONObject ? (JSONObject) object : null);
			if (jsonObjectIt == null) return;
			String url = JsonUtils.getString(jsonObjectIt, "url");
			int landscape = JsonUtils.getInt(jsonObjectIt, "landscape");
			// In landscape mode a new window opens and this one stays. Any other value opens the
			// URL as a plain window and then closes this one if the host allows it.
			if (landscape == 1) {
				if (!StringUtils.isEmpty(url)) {
					// Mask 34 is 2+32, so title becomes null and showTitleInFull becomes true. The
					// notitle, fullScreen and showLoading values stay true, and full and landscape
					// are passed as true.
					openWindow$default(WebViewFragment.this, url, null, true, true, true, false, true, landscape == 1, 34, null);
				}

			} else {
				if (!StringUtils.isEmpty(url)) {
					// Mask 254 sets every bit except 1, so every passed value is replaced: title
					// becomes null, notitle and fullScreen become false, showLoading and
					// showTitleInFull become true, and full and landscape become null.
					openWindow$default(WebViewFragment.this, url, null, false, false, false, false, null, null, 254, null);
				}

				IWebviewActivity activity = getMActivity();
				if (activity != null && activity.canClose()) {
					Activity activityIt = getActivity();
					if (activityIt != null) {
						activityIt.finish();
					}
				}

			}
		}

	}

	/**
	 * Message codes for mHandler, using the distinct values 256 to 261.
	 */
	private static final int MSG_LOADING_SHOW = 256;
	private static final int MSG_LOADING_CLOSE = MSG_LOADING_SHOW + 1;
	private static final int MSG_LOADING_ERROR_NET = MSG_LOADING_SHOW + 2;
	private static final int MSG_LOADING_ERROR_SERVER = MSG_LOADING_SHOW + 3;
	private static final int MSG_SET_TITLE = MSG_LOADING_SHOW + 4;
	private static final int MSG_SET_ACTIONBAR  = MSG_LOADING_SHOW + 5;

	/**
	 * Every message is consumed by returning true, even when the fragment is no longer alive and
	 * nothing is done.
	 */
	private final WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
		@Override
        public  boolean handleMessage(@Nullable Message msg) {
			// Messages can arrive after the view is gone. Skipping them here keeps findCachedView
			// from touching a destroyed view.
			if (!isFragmentAlive()) return true;

			Object objectIt;

			int what = msg.what;
			switch (what) {
				// The loading and error screens appear only when the config asks for loading.
				// Otherwise, including when mConfig is null, each of these states just hides the
				// overlay.
				case MSG_LOADING_SHOW:
					if (mConfig != null && mConfig.getShowLoading()) {
						((LoadingView) findCachedView(R.id.loadingView)).showLoading();
					} else {
						((LoadingView) findCachedView(R.id.loadingView)).hide();
					}
					break;
				case MSG_LOADING_CLOSE:
					((LoadingView) findCachedView(R.id.loadingView)).hide();
					break;
				case MSG_LOADING_ERROR_NET:
					if (mConfig != null && mConfig.getShowLoading()) {
						((LoadingView) findCachedView(R.id.loadingView)).showNetworkError();
					} else {
						((LoadingView) findCachedView(R.id.loadingView)).hide();
					}
					break;
				case MSG_LOADING_ERROR_SERVER:
					if (mConfig != null && mConfig.getShowLoading()) {
						((LoadingView) findCachedView(R.id.loadingView)).showServerError();
					} else {
						((LoadingView) findCachedView(R.id.loadingView)).hide();
					}
					break;
				case MSG_SET_TITLE:
					objectIt = msg.obj;
					String title = (objectIt instanceof String ? (String)objectIt : null);
					// A null or non-String title clears the bar title instead of leaving the old
					// one in place.
					if (title == null) title = "";
					QMUITopBarLayout topBar = getMTopbar();
					if (topBar != null) {
						topBar.setTitle(title);
					}
					break;
				case MSG_SET_ACTIONBAR:
					objectIt = msg.obj;
					Pair<JSONObject, CompletionHandler<String>> pair = (objectIt instanceof Pair ? (Pair<JSONObject, CompletionHandler<String>>)objectIt : null);
					if (pair != null) {
						QMUITopBarLayout topBarIt = getMTopbar();
						if  (topBarIt != null) {
							// Right-side views are removed first, so repeated calls replace the
							// buttons instead of adding more.
							topBarIt.removeAllRightViews();
						}
						// Only searchBar == 1 adds the search button; any other value leaves the
						// right side empty.
						if (JsonUtils.getInt(pair.getFirst(), "searchBar") == 1){
							QMUITopBarLayout topBarIt2 = getMTopbar();
							if (topBarIt2 != null) {
								ImageButton ibtn = topBarIt2.addRightImageButton(R.drawable.ic_topbar_search, R.id.topbarRight);
								if (ibtn != null) {
									ibtn.setOnClickListener(new View.OnClickListener() {
										@Override
										public final void onClick(View it) {
											CompletionHandler<String> completionHandler = pair.getSecond();
											if (completionHandler != null) {
												// A click is reported to the page by completing its
												// handler with an empty string. With a null handler,
												// the button does nothing.
												completionHandler.complete("");
											}
										}
									});
								}
							}
						}
					}
					break;
				default:
					break;
			}
            return true;
        }
    });

    /**
     * Failures here are logged and otherwise ignored, so the fragment is still created.
     */
    private final void initWindow(){
		try {
			Activity activity = getActivity();
			Window window = activity != null ? activity.getWindow() : null;
			if (window != null) {
				// Translucent pixel format and hardware acceleration
				window.setFormat(PixelFormat.TRANSLUCENT);
				window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			}
		} catch (Exception e) {
			timber.log.Timber.e(e);
		}

    }

	/**
	 * Stops the current load before stepping back in history. Returns true only when the web view
	 * had history to go back to.
	 */
	private final boolean goBackIfPossible() {
		boolean canGoBack = false;
		TyUiWebView webView = (TyUiWebView)findCachedView(R.id.webview);
		if (webView != null && webView.canGoBack()) {
			webView.stopLoading();
			webView.goBack();
			canGoBack = true;
		}

		return canGoBack;
	}

	@Override
	public boolean handleBackPressed() {
		// Returns false when there is no web history left, so the press is not consumed here.
		return goBackIfPossible();
	}

	public FeatureChromeClient genWebChromeClient(){
        // Progress is passed to onProgressChangedImpl, which closes the loading view.
        // onReceivedTitle adopts the page title only when the config has no title yet.
        return new FeatureChromeClient(this){
            @Override
            public void onProgressChanged(@Nullable WebView view, int newProgress) {
                super.onProgressChanged(view,newProgress);
				onProgressChangedImpl(view, newProgress);
                 }

            @Override public void onReceivedTitle(@Nullable WebView view, @Nullable String title) {
                super.onReceivedTitle(view,title);
				// A title equal to the config URL is skipped. Example: with a config title of ""
				// and a page title of "News", the config title becomes "News". It is posted at
				// once only when showTitleInFull is set; otherwise it is only stored.
				if (StringUtils.isEmpty(mConfig != null ? mConfig.getTitle() : null) 
					&& !Intrinsics.areEqual(title, mConfig != null ? mConfig.getUrl() : null)) {
                	if (mConfig != null) {
                		mConfig.setTitle(title);
                 	}
                 	if (mConfig != null && mConfig.getShowTitleInFull()) {
                 		postTitle(title);
                 	}
                }

            }
        };
    }

    public WebViewClient genWebViewClient(){
		return new WebViewClient() {
			@Override
			public void onPageFinished(@Nullable WebView webView, @Nullable String url) {
				super.onPageFinished(webView, url);
				// Keeps onResume from loading the page again
				setPageFinished(true);
			}

			@Override
			public void onPageStarted(@Nullable WebView webView, @Nullable String s, @Nullable Bitmap bitmap) {
				super.onPageStarted(webView, s, bitmap);
				// A new page start clears the flag, so onResume loads again if the fragment
				// resumes before this page finishes.
				setPageFinished(false);
			}

			@Override
			public void onReceivedError(@Nullable WebView webView, int errorCode, @Nullable String description, @Nullable String failingUrl) {
				super.onReceivedError(webView, errorCode, description, failingUrl);
				// This older callback carries no frame information, so every error it reports goes
				// to the error handling.
				onReceivedErrorImpl(webView, errorCode, description, failingUrl);
			}

			@Override
			public void onReceivedError(@Nullable WebView webView, @Nullable WebResourceRequest webResourceRequest, @Nullable WebResourceError webResourceError) {
				super.onReceivedError(webView, webResourceRequest, webResourceError);
				// Only main-frame failures show an error; failed sub-resources leave the page as
				// it is.
				if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
					onMainFrameError(webView, webResourceRequest, webResourceError);
				}
			}
		};

    }

    protected final void setPageFinished(boolean finished) {
        this.pageFinished = finished;
    }

	/**
	 * Returns null when there is no activity or the layout root is not a QMUITopBarLayout. In that
	 * case initTopbar adds no bar.
	 */
	protected @Nullable QMUITopBarLayout generateTopBar() {
        if(getActivity() == null){
            return null;
        }
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_topbar, null);
        return view instanceof QMUITopBarLayout ? (QMUITopBarLayout)view : null;
    }

    /**
     * Delivered on the main thread. A null event, as sent by the retry button and reload$default,
     * always reloads; a non-null event reloads only when it is forced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void reload(final @Nullable WebViewReloadEvent event) {
        if (event == null || event.getForce()){
			timber.log.Timber.d("receive: WebViewReloadEvent");
            mHandler.sendEmptyMessage(MSG_LOADING_SHOW);
            // Clearing the flag before reloading lets the next 100% progress hide the loading view
            // again.
            mErrorReceived = false;
			((TyUiWebView) findCachedView(R.id.webview)).reload();
        }
    }

	public final void onReceivedErrorImpl(@Nullable WebView webView, @Nullable Integer errorCode, @Nullable String description, @Nullable String failingUrl) {
		// Once set, the flag stays true until reload, however many errors follow.
		if (!mErrorReceived) {
			mErrorReceived = true;
		}

		// Without connectivity the network error is shown. With a connection, the failure is
		// logged with its URL, code and description and shown as a server error.
		if (!NetworkUtils.isConnected()) {
			mHandler.sendEmptyMessage(MSG_LOADING_ERROR_NET);
		} else {
			timber.log.Timber.e("onReceivedError==> %s", "url:" + failingUrl + "--errorcode:" + errorCode + "--decription:" + description);
			mHandler.sendEmptyMessage(MSG_LOADING_ERROR_SERVER);
		}

	}

	public final void onMainFrameError(@Nullable WebView webView, @Nullable WebResourceRequest webResourceRequest, @Nullable WebResourceError webResourceError) {

		// Both the request and the error are needed to build the arguments; if either is null,
		// nothing is shown.
		if (webResourceRequest != null && webResourceError != null) {
			Integer errorCode = webResourceError.getErrorCode();
			CharSequence tmp = webResourceError.getDescription();
			String description = (tmp != null ? tmp.toString() : null);
			onReceivedErrorImpl(webView, errorCode, description, webResourceRequest.getUrl().toString());
		}

	}

	public final void onProgressChangedImpl(@Nullable WebView view , int newProgress){
        // Progress below 100, or any error since the last reload, leaves the loading view as it
        // is.
        if (newProgress == 100 && !mErrorReceived) {
            mHandler.sendEmptyMessage(MSG_LOADING_CLOSE);
        }

    }

	/**
	 * Titles always go through mHandler, so bridge calls, browser callbacks and the scroll
	 * listener share one path to the top bar. A null title ends up as an empty one.
	 */
	public final void postTitle(@Nullable String title) {
        Message message = new Message();
        message.what = MSG_SET_TITLE;
        message.obj = title;
        mHandler.sendMessage(message);
    }


	/**
	 * Packs the display options into a new WebViewConfig and sends it as the "config" object,
	 * which ARouter serialises through its SerializationService. The full and landscape values are
	 * added only when they are non-null.
	 */
	public final void openWindow(@NotNull String url, @Nullable String title, boolean notitle, boolean fullScreen, boolean showLoading, boolean showTitleInFull,  @Nullable Boolean full, @Nullable Boolean landscape) {
		Postcard postcard = ARouter.getInstance().build("/feature/webvivew")
				.withObject("config",  new WebViewConfig(url, title, notitle, fullScreen, showLoading, showTitleInFull));
		if (full != null) {
			postcard.withBoolean("full", full);
		}
		if (landscape != null) {
			postcard.withBoolean("landscape", landscape);
		}
		postcard.navigation();
	}

	protected final void initWebView(){

		// All setup is skipped when the web view cannot be found, such as when the fragment has no
		// view.
		TyUiWebView webView = (TyUiWebView)findCachedView(R.id.webview);
		if (webView != null) {
			// Registered here in onActivityCreated, before onResume loads the first URL.
			webView.addJavascriptObject(new JsBridge(), TyUiWebView.Companion.getJsNamespace());
			FeatureChromeClient webChromeClient = genWebChromeClient();
			webView.setWebChromeClient(webChromeClient);
			mWebChromeClient = webChromeClient;
			webView.setWebViewClient(genWebViewClient());
			// Downloads are not handled in place. The URL goes to any app that can view it, and a
			// failure, such as no matching app, is only logged.
			webView.setDownloadListener(new DownloadListener() {
				@Override
				public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
					try {
						Intent viewIntent = new Intent(Intent.ACTION_VIEW);
						viewIntent.setData(Uri.parse(url));
						Activity activity = getActivity();
						if (activity != null) {
							activity.startActivity(viewIntent);
						}

					} catch (Exception e) {
						timber.log.Timber.e(e);
					}

				}
			});

		}

	}

	protected final @Nullable TyUiWebView getWebView(){
        return (TyUiWebView)findCachedView(R.id.webview);
    }

	protected final void initListener(){

		TyUiWebView webviewIt = (TyUiWebView)findCachedView(R.id.webview);
		if (webviewIt != null) {
			// The scroll-driven title applies only in full-screen mode, where the bar starts
			// transparent over the content.
			if (mConfig != null && mConfig.getFullScreen()) {
				webviewIt.setOnScrollChangedListener(new TyUiScrollListener() {
					@Override
					public void onScrollChanged(int l, int t, int oldl, int oldt) {
						// Stays 0 when there is no top bar, so only showTitleInFull can show a
						// title then.
						int alpha = 0;
						QMUITopBarLayout topBar = getMTopbar();
						if (topBar != null) {
							// The bar's background alpha follows the scroll offset t within the
							// top bar height. The title is shown when showTitleInFull is set or
							// alpha exceeds 10: alpha 10 still posts an empty title, while 11
							// posts the config title.
							alpha = topBar.computeAndSetBackgroundAlpha(t, 0, getTopbarHeight());
						}
						if ((mConfig != null && mConfig.getShowTitleInFull()) || alpha > 10) {
							postTitle(mConfig != null ? mConfig.getTitle() : null);
						} else {
							postTitle("");
						}
					}
				});

			}

		}

		((LoadingView)findCachedView(R.id.loadingView)).setRetryAction(new Runnable() {
			@Override
			public final void run() {
				// Passing null counts as a forced reload, so retry always reloads the page.
				WebViewFragment.this.reload(null);
			}
		});

	}

    protected void initTopbar() {
        // No top bar is created when the config sets notitle. mTopbar then stays null, and title
        // posts do nothing.
        if (mConfig != null && mConfig.getNotitle()) {
        	return;
        }
		QMUITopBarLayout topBar = generateTopBar();
		mTopbar= topBar;
		if (mTopbar != null) {
			QMUIWindowInsetLayout2 container = (QMUIWindowInsetLayout2) findCachedView(R.id.container);
			ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
			// Added with its top pinned to the container's top. The constraint set below then
			// places the web view and loading view relative to it.
			container.addView(topBar, layoutParams);

			topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View it) {
					FragmentActivity activity = getActivity();
					if (activity != null) {
						// The back arrow goes through the activity's own back handling.
						activity.onBackPressed();
					}
				}
			});

			// Shows the config title at once; a later page title may replace it through
			// onReceivedTitle.
			postTitle(mConfig != null ? mConfig.getTitle() : null);

			ConstraintSet constraintset = new ConstraintSet();
			// Cloning after addView includes the new bar, which the non-full-screen branch
			// connects to.
			constraintset.clone((QMUIWindowInsetLayout2) findCachedView(R.id.container) );
			if (mConfig != null && mConfig.getFullScreen()) {
				TyUiWebView webView = (TyUiWebView) findCachedView(R.id.webview);
				constraintset.connect(webView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);//webview顶部对齐父布局

				LoadingView loadingView = (LoadingView) findCachedView(R.id.loadingView);
				constraintset.connect(loadingView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);//loadingView顶部对齐父布局

				// Full-screen content starts under a transparent bar, and the scroll listener then
				// raises its alpha.
				topBar.setBackgroundAlpha(0);
			} else {
				TyUiWebView webView = (TyUiWebView) findCachedView(R.id.webview);
				constraintset.connect(webView.getId(), ConstraintSet.TOP, topBar.getId(), ConstraintSet.BOTTOM);

				LoadingView loadingView = (LoadingView) findCachedView(R.id.loadingView);
				constraintset.connect(loadingView.getId(), ConstraintSet.TOP, topBar.getId(), ConstraintSet.BOTTOM);

				// The bar is opaque here because the content sits below it.
				topBar.setBackgroundAlpha(255);
			}
			constraintset.applyTo((QMUIWindowInsetLayout2) findCachedView(R.id.container) );
		}
    }

	@Override
	public void onActivityCreated(final @Nullable Bundle savedInstanceState ) {
		super.onActivityCreated(savedInstanceState);

		FragmentActivity activity = getActivity();
		// closeWindow and transformScreen need this before they finish the activity.
		mActivity = (activity instanceof IWebviewActivity ? (IWebviewActivity)activity : null);
		// The order matters: the web view gets its clients and bridge first, then the top bar
		// re-constrains the views, then the listeners attach. All three rely on the view inflated
		// in onCreateView.
		initWebView();
		initTopbar();
		initListener();
	}

    @Override
    public void onActivityResult(int requestCode,int resultCode,final @Nullable Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        if (mWebChromeClient != null) {
			// Results that arrive before initWebView has run are dropped.
			mWebChromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

   	@Override
    public View onCreateView(final @NotNull LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
        // Injection runs before inflation, so mConfig is ready for onActivityCreated. Registering
        // here pairs with the unregister in onDestroyView.
        initWindow();
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_webview, container, false);
    }


    @Override
    public void onResume(){
        super.onResume();

		com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

		if (!pageFinished) {
			// Loading is shown on each resume until a page finishes.
			mHandler.sendEmptyMessage(MSG_LOADING_SHOW);
			String url;
			if (mConfig != null && (url = mConfig.getUrl()) != null) {
				String fileExt = MimeTypeMap.getFileExtensionFromUrl(url);
				// A URL whose extension the TBS reader supports opens in the file preview route
				// instead of the web view, and this activity is finished.
				if (!StringUtils.isEmpty(fileExt) && TbsReaderView.isSupportExt(getActivity(), fileExt)) {
					ARouter.getInstance()
							.build("/file/preview")
							.withString("url", url)
							.navigation();

					Activity activityIt = getActivity();
					if (activityIt != null) {
						activityIt.finish();
					}

				} else {
					TyUiWebView webviewIt = (TyUiWebView) findCachedView(R.id.webview);
					if (webviewIt != null) {
						webviewIt.loadUrl(url);
					}
				}

			}

        }

    }

	/**
	 * Looks up a view once and reuses it. A null lookup is stored but retried on the next call,
	 * and with no fragment view, the cached value or null is returned.
	 */
	public View findCachedView(int id) {
		View viewIt;
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}

		if (viewCache.get(id) == null && (viewIt = getView()) != null) {
			View view = viewIt.findViewById(id);
			viewCache.put(id, view);
		}

		return viewCache.get(id);
	}

	@Override
	public void clearCachedViews() {
		// Called from onDestroyView so that a new view hierarchy never gets views from the old
		// one.
		if (viewCache != null) {
			viewCache.clear();
		}

	}

	@Override
	public void onDestroyView() {
		// Matches the register in onCreateView, so reload events stop once the view is gone.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
		clearCachedViews();
	}

	// Each set bit of mask makes the matching argument take its default value
	static public void openWindow$default(WebViewFragment webViewFragment, String url, String title, boolean notitle, boolean fullScreen, boolean showLoading, boolean showTitleInFull, Boolean full, Boolean landscape, int mask, Object superCallMarker) {
		// A non-null marker always throws. Bit 1 would cover url, which has no default and is
		// never replaced.
		if (superCallMarker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openWindow");
		} else {
			if ((mask & 2) != 0) {
				title = (String)null;
			}

			if ((mask & 4) != 0) {
				notitle = false;
			}

			if ((mask & 8) != 0) {
				fullScreen = false;
			}

			if ((mask & 16) != 0) {
				showLoading = true;
			}

			if ((mask & 32) != 0) {
				showTitleInFull = true;
			}

			if ((mask & 64) != 0) {
				full = (Boolean)null;
			}

			if ((mask & 128) != 0) {
				landscape = (Boolean)null;
			}

			webViewFragment.openWindow(url, title, notitle, fullScreen, showLoading, showTitleInFull, full, landscape);
		}
	}

	/**
	 * Bit 1 replaces the event with null, which reload treats as a forced reload.
	 */
	static public void reload$default(final WebViewFragment webViewFragment, WebViewReloadEvent event, int mask, Object superCallMarker) {
		if (superCallMarker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reload");
		} else {
			if ((mask & 1) != 0) {
				event = (WebViewReloadEvent)null;
			}

			webViewFragment.reload(event);
		}
	}

	/**
	 * Has no members beyond its constructors; the public one ignores its marker and calls the
	 * private one.
	 */
	public static final class Companion {
		private Companion() {}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	static {
		// The instance made here is not stored anywhere.
		new WebViewFragment.Companion(null);
	}
}
