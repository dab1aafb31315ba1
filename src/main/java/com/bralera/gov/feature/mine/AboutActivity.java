/*
 * Shows the about screen: the app version, an update tip and button when remote config reports a
 * newer build, and an agreement line whose two phrases open the service agreement and the privacy
 * policy. onCreate inflates the layout and injects route arguments, then builds the views before
 * wiring the update button. Update clicks go to UpdateClickListener. The loading dialog is created
 * lazily through LoadingDialogInitializer and shared with that listener and its download
 * callbacks.
 */
package com.bralera.gov.feature.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bralera.gov.R;
import com.bralera.gov.ResourceIds;
import com.bralera.gov.base.BaseActivity;
import com.bralera.gov.feature.main.model.VersionInfo;
import com.bralera.gov.manager.RemoteConfigManager;
import feature.dialog.LoadingDialog;
import feature.util.ClickSpannableKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;

@Route(
        path = "/mine/about"
)
public final class AboutActivity extends BaseActivity {
    /**
     * Built on the first getMLoadingDialog call and reused afterwards, so every download in this
     * activity shows and dismisses the same dialog instance.
     */
    private final Lazy<LoadingDialog> mLoadingDialog = LazyKt.lazy(LoadingDialogInitializer.INSTANCE);

    public final LoadingDialog getMLoadingDialog() {
        return this.mLoadingDialog.getValue();
    }

    private HashMap _$_findViewCache;

    /**
     * Only the update button needs a listener here; the top bar's back button is wired in
     * initView.
     */
    private final void initListener() {
        ((Button)this._$_findCachedViewById(ResourceIds.about_update_bt)).setOnClickListener(new UpdateClickListener(this));
    }

    @SuppressLint({"SetTextI18n"})
    private final void initView() {
        QMUITopBarLayout topBarLayout = (QMUITopBarLayout)this._$_findCachedViewById(ResourceIds.topbar);
        if (topBarLayout != null) {
            topBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    AboutActivity.this.onBackPressed();
                }
            });
            topBarLayout.setTitle(R.string.mine_about);
        }

        TextView textView = (TextView)this._$_findCachedViewById(ResourceIds.about_version);
        // The label shows the version name with a leading V, such as V1.2.0.
        textView.setText("V" + AppUtils.getAppVersionName());
        VersionInfo versionInfo = RemoteConfigManager.INSTANCE.getVersionInfo();
        if (versionInfo == null) {
            throw new NullPointerException();
        }
        // versionSerial is compared with the installed version code. With a serial of 12 and a
        // code of 10, the tip and the update button appear; with a serial of 10 or less, both are
        // hidden. When the serial is null, the layout's own visibility is left unchanged.
        Number versionSerial = versionInfo.getVersionSerial();
        if (versionSerial != null) {
            if (versionSerial.intValue() > AppUtils.getAppVersionCode()) {
                textView = (TextView) this._$_findCachedViewById(ResourceIds.about_new_version_tip);
                textView.setVisibility(View.VISIBLE);
                Button updateButton = (Button) this._$_findCachedViewById(ResourceIds.about_update_bt);
                updateButton.setVisibility(View.VISIBLE);
            } else {
                textView = (TextView) this._$_findCachedViewById(ResourceIds.about_new_version_tip);
                textView.setVisibility(View.GONE);
                Button updateButton = (Button) this._$_findCachedViewById(ResourceIds.about_update_bt);
                updateButton.setVisibility(View.GONE);
            }

        }

        final TextView agreementView = (TextView)this._$_findCachedViewById(ResourceIds.about_agreement_txt);
        String agreementText = this.getString(R.string.about_service_agreement);
        String privacyText = this.getString(R.string.about_privacy_policy);
        int color666666 = ContextCompat.getColor(this, R.color.color_666666);
        int colorFbfbfb = ContextCompat.getColor(this, R.color.color_fbfbfb);
        // Needed so the click spans added below receive taps.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        // The full sentence comes from a format string with both link phrases inserted. Each
        // phrase is then located in the sentence and made clickable in the two colors, and a tap
        // runs the matching action object.
        SpannableString spannable = new SpannableString(this.getString(R.string.about_agreement, agreementText, privacyText));
        ClickSpannableKt.setClickSpannable(spannable, agreementText, color666666, colorFbfbfb, true, ServiceAgreementAction.INSTANCE);
        ClickSpannableKt.setClickSpannable(spannable, privacyText, color666666, colorFbfbfb, true, PrivacyPolicyAction.INSTANCE);
        agreementView.setText(spannable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView and initListener look up views.
        this.setContentView(R.layout.activity_about);
        ARouter.getInstance().inject(this);
        this.initView();
        this.initListener();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
