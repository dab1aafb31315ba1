/*
 * Hosts a web page screen opened through an ARouter route. onCreate injects the full and landscape
 * extras, applies full screen and landscape orientation, inflates the layout, and on first
 * creation gets the "/fragment/webview" fragment from ARouter with all intent extras and places it
 * in root_container. It keeps its own id-to-view cache, and canClose always answers true.
 */
package com.bralera.tyfeature.feature.webview;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import app.feature.resource.LayoutIds;
import app.resource.ViewIds;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bralera.tyfeature.base.FeatureActivity;

import java.util.HashMap;

@Route(path = "/feature/webvivew")
public final class WebViewActivity extends FeatureActivity implements IWebviewActivity {

    private HashMap cachedViews;

    @Autowired(name = "full")
    public boolean mFullScreen;

    @Autowired(name = "landscape")
    public boolean mLandScape;

    @Override
    protected Integer getFragmentContainerId() {
        // The same container id that onCreate passes to replace for the web view fragment.
        return ViewIds.root_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate and before the flags are read; without it mFullScreen and
        // mLandScape stay false.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);

        if (mFullScreen) {
            com.qmuiteam.qmui.util.QMUIDisplayHelper.setFullScreen(this);
        }

        if (mLandScape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(LayoutIds.activity_webview);

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Object fragment = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/fragment/webview").with(getIntent().getExtras()).navigation();
            // If navigation returns null or another type, nothing is added and the container stays
            // empty.
            if (fragment instanceof WebViewFragment) {
                getSupportFragmentManager().beginTransaction().replace(ViewIds.root_container, (WebViewFragment) fragment).commit();
            }
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.cachedViews;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * These overrides replace FeatureActivity's, so its cachedViews map is never used here.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    public boolean canClose() {
        return true;
    }
}
