/*
 * Shows the settings screen at route /mine/setting. It has a back button and title, a styled
 * settings group, the logged-in user's phone number, and a password row that opens the SMS-code
 * reset flow. onCreate sets the layout before initView and initListener, because both look up
 * views through the id cache and need the content view in place.
 */
package com.bralera.gov.feature.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bralera.gov.R;
import com.bralera.gov.ResourceIds;
import com.bralera.gov.base.BaseActivity;
import com.bralera.gov.util.LayoutStylesKt;
import com.bralera.tyfeature.login.LoginManager;
import com.bralera.tyfeature.login.User;

import java.util.HashMap;

@Route(path = "/mine/setting")
public final class SettingActivity extends BaseActivity {

    /**
     * Caches views by Integer id for _$_findCachedViewById and is created on first use.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Runs ARouter injection for this activity, though it declares no @Autowired fields.
        ARouter.getInstance().inject(this);
        initView();
        initListener();
    }

    public final void initListener() {
        LinearLayout pwdLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.pwdLayout);
        // A tap on the password row goes to "/resetpwd/smscode" through the shared listener.
        pwdLayout.setOnClickListener(ResetPwdClickListener.INSTANCE);
    }

    public final void initView() {
        QMUITopBarLayout topBarLayout = (QMUITopBarLayout) _$_findCachedViewById(ResourceIds.topbar);
        if (topBarLayout != null) {
            topBarLayout.addLeftBackImageButton().setOnClickListener(view -> onBackPressed());
            topBarLayout.setTitle(R.string.mine_setting);
        }
        QMUILinearLayout settingGroup = (QMUILinearLayout) _$_findCachedViewById(ResourceIds.settingGroup);
        // Applies the shared corner radius and shadow to the settings card.
        LayoutStylesKt.applyCommonRadiusAndShadow(settingGroup);

        AppCompatTextView minePhone = (AppCompatTextView) _$_findCachedViewById(ResourceIds.minePhone);
        // When no user is logged in, the phone view is given null and stays empty.
        User user = LoginManager.INSTANCE.getUser();
        minePhone.setText(user == null ? null : user.getPhone());
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clears cached views so later lookups go back to findViewById.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks a view up once and keeps it for later calls with the same id
    @Override
    public View _$_findCachedViewById(int i) {
        // A miss stores even a null result. A null entry reads back as a miss, so an absent id is
        // looked up again on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
