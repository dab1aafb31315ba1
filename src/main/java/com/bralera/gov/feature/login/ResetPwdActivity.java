/*
 * Sets or changes a password, choosing between two server requests. Route injection in onCreate
 * fills phone, token and vCode from the intent. initView then resolves the phone and picks the
 * title and tip text, and initListener wires the password field and the confirm button. With no
 * verification code, the click sends token and password and returns the new password to the
 * caller. With a code, it sends phone, code and password, then a confirmation dialog logs the user
 * out and restarts at the login screen. One lazily made loading dialog covers both requests.
 */
package com.bralera.gov.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.dialog.SafeDialogFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bralera.gov.R;
import com.bralera.gov.ResourceIds;
import com.bralera.gov.base.BaseActivity;
import com.bralera.gov.network.HttpServiceInterface;
import com.bralera.tyfeature.login.LoginManager;
import com.bralera.tyfeature.login.User;
import com.bralera.tyfeature.network.NetResponse;
import com.bralera.tyfeature.network.ToastNetCallback;
import com.bralera.tyui.text.PwdVisibleEditText;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

import feature.dialog.ConfirmDialog;
import feature.dialog.LoadingDialog;

import retrofit2.Response;

import java.util.HashMap;

@Route(path = "/login/resetpwd")
public final class ResetPwdActivity extends BaseActivity {
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ResetPwdActivity.class), "mLoadingDialog", "getMLoadingDialog()Lcom/bralera/tyfeature/feature/dialog/LoadingDialog;"))};
    /**
     * Built by LoadingDialogFactory on first access and reused afterwards, so show and dismiss act
     * on the same dialog instance across requests.
     */
    private final Lazy<LoadingDialog> mLoadingDialog;
    @Autowired
    public String phone;
    @Autowired(name = "token")
    public String token;
    @Autowired(name = "vcode")
    public String vCode;
    private HashMap viewCache;

    public ResetPwdActivity() {
        this.mLoadingDialog = LazyKt.lazy(LoadingDialogFactory.instance);
        // These defaults last only until injection in onCreate, which overwrites them with the
        // intent extras or with null.
        this.phone = "";
        this.token = "";
    }

    public final LoadingDialog getMLoadingDialog() {
        // The first call creates the dialog.
        return this.mLoadingDialog.getValue();
    }

    private final void requestReset() {
        PwdVisibleEditText pwdVisibleEditText = (PwdVisibleEditText) _$_findCachedViewById(ResourceIds.password);
        Intrinsics.checkExpressionValueIsNotNull(pwdVisibleEditText, "password");
        final String password = String.valueOf(pwdVisibleEditText.getText());
        // An empty password sends nothing. validate normally stops this earlier, since it requires
        // at least eight characters.
        if (StringUtils.isEmpty(password)) {
            return;
        }
        LoadingDialog mLoadingDialog = getMLoadingDialog();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        // Shown before the call is queued so it covers the whole request; onFinish removes it.
        SafeDialogFragment.showAllowingStateLoss$default(mLoadingDialog, supportFragmentManager, null, 2, null);
        HttpServiceInterface.Companion.getLoginApiLazy().updatePassword(this.token, password).enqueue(new ToastNetCallback<NetResponse>() {
            @Override
            protected void onFinish() {
                // Dismissing with state loss allowed lets this run even after the activity has
                // saved its state.
                ResetPwdActivity.this.getMLoadingDialog().dismissAllowingStateLoss();
            }

            @Override
            protected void onSuccess(retrofit2.Call<NetResponse> call, Response<NetResponse> response) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                // The base callback's success handling runs before the result is set.
                super.onSuccess(call, response);
                // Hands the new password back to the starting activity under "RESET_PWD" with
                // result code 4099, then closes this screen.
                ResetPwdActivity.this.setResult(4099, new Intent().putExtra("RESET_PWD", password));
                ResetPwdActivity.this.finish();
            }
        });
    }

    private final void requestResetByCode() {
        PwdVisibleEditText pwdVisibleEditText = (PwdVisibleEditText) _$_findCachedViewById(ResourceIds.password);
        Intrinsics.checkExpressionValueIsNotNull(pwdVisibleEditText, "password");
        final String password = String.valueOf(pwdVisibleEditText.getText());
        // All three values are required. If any one is empty, nothing is sent and no message is
        // shown.
        if (StringUtils.isEmpty(this.phone) || StringUtils.isEmpty(password) || StringUtils.isEmpty(this.vCode)) {
            return;
        }
        LoadingDialog mLoadingDialog = getMLoadingDialog();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        SafeDialogFragment.showAllowingStateLoss$default(mLoadingDialog, supportFragmentManager, null, 2, null);
        HttpServiceInterface.Companion.getLoginApiLazy().resetPassword(this.phone, this.vCode, password).enqueue(new ToastNetCallback<NetResponse>() {
            @Override
            protected void onFinish() {
                ResetPwdActivity.this.getMLoadingDialog().dismissAllowingStateLoss();
            }

            @Override
            protected void onSuccess(retrofit2.Call<NetResponse> call, Response<NetResponse> response) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                super.onSuccess(call, response);
                ConfirmDialog dialog = ConfirmDialog.Companion.newInstance$default(ConfirmDialog.Companion, null, ResetPwdActivity.this.getString(R.string.login_reset_pwd_success), ResetPwdActivity.this.getString(R.string.known), false, 9, null);
                dialog.setConfirmCallback(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Log out and return to the login screen with a fresh task
                        LoginManager.INSTANCE.onLogout();
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(ResetPwdActivity.this);
                    }
                });
                // Shown allowing state loss because the response may arrive after the activity has
                // saved its state.
                FragmentManager supportFragmentManager2 = ResetPwdActivity.this.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager2, "supportFragmentManager");
                SafeDialogFragment.showAllowingStateLoss$default(dialog, supportFragmentManager2, null, 2, null);
            }
        });
    }

    private final boolean validate() {
        PwdVisibleEditText pwdVisibleEditText = (PwdVisibleEditText) _$_findCachedViewById(ResourceIds.password);
        Intrinsics.checkExpressionValueIsNotNull(pwdVisibleEditText, "password");
        // Eight characters is the minimum, the same bound toggleNextBtnState uses. For example, 7
        // characters fail with a toast and 8 pass.
        if (String.valueOf(pwdVisibleEditText.getText()).length() < 8) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.login_reset_pwd_tip);
            return false;
        }
        return true;
    }

    private final void initListener() {
        ImageButton backButton;
        QMUITopBarLayout topBar = (QMUITopBarLayout) _$_findCachedViewById(ResourceIds.topbar);
        if (topBar != null && (backButton = topBar.addLeftBackImageButton()) != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ResetPwdActivity.this.onBackPressed();
                }
            });
        }
        // The null check means a layout without this field simply gets no watcher.
        EditText editText = (PwdVisibleEditText) _$_findCachedViewById(ResourceIds.password);
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    Intrinsics.checkParameterIsNotNull(editable, "s");
                    ResetPwdActivity.this.toggleNextBtnState();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }
        Button button = (Button) _$_findCachedViewById(ResourceIds.confirmBtn);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    KeyboardUtils.hideSoftInput(ResetPwdActivity.this);
                    if (ResetPwdActivity.this.validate()) {
                        boolean noCode;
                        CharSequence charSequence = ResetPwdActivity.this.vCode;
                        // A null code and a zero-length code both count as no code.
                        if (charSequence != null && charSequence.length() != 0) {
                            noCode = false;
                        } else {
                            noCode = true;
                        }
                        // Without a verification code the reset is authorised by the token
                        if (noCode) {
                            ResetPwdActivity.this.requestReset();
                        } else {
                            ResetPwdActivity.this.requestResetByCode();
                        }
                    }
                }
            });
        }
    }

    private final void initView() {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        boolean phoneEmpty = true;
        // A null phone and an empty phone are handled alike.
        if (this.phone != null && this.phone.length() != 0) {
            phoneEmpty = false;
        }
        // Fall back to the logged-in user's phone when none was passed in
        if (phoneEmpty) {
            // With no logged-in user, or a user without a phone, this throws a null-pointer
            // exception and onCreate does not complete.
            User user = LoginManager.INSTANCE.getUser();
            if (user != null) {
                String userPhone = user.getPhone();
                if (userPhone != null) {
                    this.phone = userPhone;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // Only a null code selects the set-password texts. Both tips are formatted with the phone
        // resolved above.
        if (this.vCode == null) {
            TextView titleView = (TextView) _$_findCachedViewById(ResourceIds.pwd_update_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "pwd_update_title");
            titleView.setText(getString(R.string.login_set_title));
            TextView tipView = (TextView) _$_findCachedViewById(ResourceIds.tip);
            Intrinsics.checkExpressionValueIsNotNull(tipView, "tip");
            tipView.setText(getString(R.string.login_set_pwd_tip, this.phone));
        } else {
            TextView titleView = (TextView) _$_findCachedViewById(ResourceIds.pwd_update_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "pwd_update_title");
            titleView.setText(getString(R.string.login_update_title));
            TextView tipView = (TextView) _$_findCachedViewById(ResourceIds.tip);
            Intrinsics.checkExpressionValueIsNotNull(tipView, "tip");
            tipView.setText(getString(R.string.login_update_pwd_tip, this.phone));
        }
        ((PwdVisibleEditText) _$_findCachedViewById(ResourceIds.password)).setShowPwd(true);
        PwdVisibleEditText pwdVisibleEditText = (PwdVisibleEditText) _$_findCachedViewById(ResourceIds.password);
        Intrinsics.checkExpressionValueIsNotNull(pwdVisibleEditText, "password");
        pwdVisibleEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pwd_update);
        // Injection must come before initView, which reads phone and vCode.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initView();
        initListener();
    }

    public final void toggleNextBtnState() {
        Button button = (Button) _$_findCachedViewById(ResourceIds.confirmBtn);
        Intrinsics.checkExpressionValueIsNotNull(button, "confirmBtn");
        PwdVisibleEditText pwdVisibleEditText = (PwdVisibleEditText) _$_findCachedViewById(ResourceIds.password);
        Intrinsics.checkExpressionValueIsNotNull(pwdVisibleEditText, "password");
        // For example, 7 characters leave the button disabled and 8 enable it.
        button.setEnabled(String.valueOf(pwdVisibleEditText.getText()).length() >= 8);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        // A null result is cached too, so an id absent from the layout is searched again on each
        // call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
