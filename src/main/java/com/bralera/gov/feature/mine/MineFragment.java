/*
 * Shows the signed-in user's profile screen: name, default department, and rows leading to
 * personal details, authority and feedback web pages, settings, about, account change and logout.
 * In onCreateView it registers for EventBus events and gets start injected from its arguments.
 * After the activity is created, it styles the cards, binds click handlers and requests the
 * profile. The response sets personalInfo, fills the name and department views on the UI thread
 * and writes the default department to the stored account. An AccountChangedEvent clears and
 * reloads the profile, and views are looked up through a cache that is emptied when the view is
 * destroyed.
 */
package com.bralera.gov.feature.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.bralera.gov.R;
import com.bralera.gov.ResourceIds;
import com.bralera.gov.base.BaseFragment;
import com.bralera.gov.feature.main.model.Extension;
import com.bralera.gov.feature.main.model.StartData;
import com.bralera.gov.feature.mine.model.AccountEntry;
import com.bralera.gov.feature.mine.model.Dept;
import com.bralera.gov.feature.mine.model.PersionalNetResponse;
import com.bralera.gov.feature.mine.model.PersonalInfo;
import com.bralera.gov.manager.DatabaseHolder;
import com.bralera.gov.network.HttpServiceInterface;
import com.bralera.gov.util.LayoutStylesKt;
import com.bralera.tyfeature.feature.webview.WebViewConfig;
import com.bralera.tyfeature.login.LoginManager;
import com.bralera.tyfeature.network.ToastNetCallback;

import kotlin.collections.CollectionsKt;

import retrofit2.Call;
import retrofit2.Response;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered under "/main/mine" so ARouter can build this fragment by path.
 */
@Route(
    path = "/main/mine"
)
public final class MineFragment extends BaseFragment {
  /**
   * Last profile received from the server; null until the first response and again after an
   * account change, and while null the profile card click does nothing.
   */
  private PersonalInfo personalInfo;
  /**
   * Views found by id, created lazily on first lookup and kept until clearCachedViews.
   */
  private HashMap<Integer, View> viewCache;
  /**
   * Set by ARouter.inject in onCreateView; supplies the authority and feedback URLs, and a null
   * value or missing URL makes those rows ignore clicks.
   */
  @Autowired
  public StartData start;

  public final void setPersonalInfo(PersonalInfo value) {
    personalInfo = value;
  }

  public final PersonalInfo getPersonalInfo() {
    return personalInfo;
  }

  /**
   * Runs on each AccountChangedEvent while registered, that is between onCreateView and
   * onDestroyView; the old user's name and department are blanked first so they are not shown
   * while the new request is pending.
   */
  @Subscribe
  public final void handleUserChangedEvent(AccountChangedEvent event) {
    clearUserInfo();
    loadPersonalInfo();
  }

  private final void clearUserInfo() {
    personalInfo = null;
    TextView mineName = (AppCompatTextView) getViewById(ResourceIds.mineName);
    mineName.setText("");
    TextView mineDept = (AppCompatTextView) getViewById(ResourceIds.mineDept);
    mineDept.setText("");
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initView();
    bindClickListeners();
    loadPersonalInfo();
  }

  private final void loadPersonalInfo() {
    // A response with no body or no data is treated as a failure.
    HttpServiceInterface.Companion.getTioApiLazy().mine().enqueue(new ToastNetCallback<PersionalNetResponse>() {
      @Override
      protected void onSuccess(Call<PersionalNetResponse> call, Response<PersionalNetResponse> response) {
        PersionalNetResponse body = response.body();
        PersonalInfo data;
        if (body != null) {
          data = body.getData();
        } else {
          data = null;
        }
        if (data != null) {
          MineFragment.this.setPersonalInfo(data);
          Activity activity = MineFragment.this.getActivity();
          if (activity != null) {
            PersonalInfo info = data;
            // Views are touched only on the UI thread, and only while the fragment is alive, since
            // the response can arrive after the view is gone.
            activity.runOnUiThread(new Runnable() {
              @Override
              public final void run() {
                if (MineFragment.this.isFragmentAlive()) {
                  TextView mineName = (AppCompatTextView) MineFragment.this.getViewById(ResourceIds.mineName);
                  mineName.setText(info.getName());
                  List<Dept> depts = info.getDepts();
                  if (depts != null) {
                    // Null entries are skipped; each department flagged asDefault sets the label
                    // and is saved, so if two are flagged, the later one is what remains.
                    Iterable<Dept> iterable = CollectionsKt.filterNotNull(depts);
                    if (iterable != null) {
                      for (Dept dept : iterable) {
                        if (Boolean.TRUE.equals(dept.getAsDefault())) {
                          TextView mineDept = (AppCompatTextView) MineFragment.this.getViewById(ResourceIds.mineDept);
                          mineDept.setText(dept.getName());
                          MineFragment.this.saveDeptToDb(dept);
                        }
                      }
                    }
                  }
                }
              }
            });
          }
        } else {
          // A successful call without data goes through the callback's error handling.
          onError(call, response);
        }
      }
    });
  }

  private final void bindClickListeners() {
    ((QMUIFrameLayout) getViewById(ResourceIds.mineInfo)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // Passes the loaded profile to the personal route as the "personal" object.
        PersonalInfo info = MineFragment.this.getPersonalInfo();
        if (info != null) {
          ARouter.getInstance().build("/mine/personal").withObject("personal", info).navigation();
        }
      }
    });
    ((LinearLayout) getViewById(ResourceIds.authorityLayout)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        StartData start = MineFragment.this.start;
        if (start != null) {
          Extension extension = start.getExtension();
          if (extension != null) {
            String authorityUrl = extension.getAuthority_url();
            if (authorityUrl != null) {
              // Opens the authority URL in the "/feature/webvivew" route titled with
              // mine_authority; the feedback row below does the same with reward_url.
              ARouter.getInstance().build("/feature/webvivew")
                  .withObject("config", new WebViewConfig(authorityUrl,
                      MineFragment.this.getString(R.string.mine_authority), false, false, false, false, 60, null))
                  .navigation();
            }
          }
        }
      }
    });
    ((LinearLayout) getViewById(ResourceIds.feedbackLayout)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        StartData start = MineFragment.this.start;
        if (start != null) {
          Extension extension = start.getExtension();
          if (extension != null) {
            String rewardUrl = extension.getReward_url();
            if (rewardUrl != null) {
              ARouter.getInstance().build("/feature/webvivew")
                  .withObject("config", new WebViewConfig(rewardUrl,
                      MineFragment.this.getString(R.string.mine_feedback), false, false, false, false, 60, null))
                  .navigation();
            }
          }
        }
      }
    });
    ((LinearLayout) getViewById(ResourceIds.settingLayout)).setOnClickListener(SettingClickListener.INSTANCE);
    ((LinearLayout) getViewById(ResourceIds.aboutLayout)).setOnClickListener(AboutClickListener.INSTANCE);
    ((QMUIButton) getViewById(ResourceIds.changeAccoutBtn)).setOnClickListener(ChangeAccountClickListener.INSTANCE);
    ((QMUIButton) getViewById(ResourceIds.logoutBtn)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // Ends the session, opens the login route and finishes the host activity so this screen is
        // not left behind it.
        LoginManager.INSTANCE.onLogout();
        ARouter.getInstance().build("/main/login").navigation();
        Activity activity = MineFragment.this.getActivity();
        if (activity != null) {
          activity.finish();
        }
      }
    });
  }

  public final void initView() {
    QMUIFrameLayout mineInfo = (QMUIFrameLayout) getViewById(ResourceIds.mineInfo);
    LayoutStylesKt.applyCommonRadiusAndShadow(mineInfo);
    QMUILinearLayout settingGroup = (QMUILinearLayout) getViewById(ResourceIds.settingGroup);
    LayoutStylesKt.applyCommonRadiusAndShadow(settingGroup);
    QMUIButton changeAccoutBtn = (QMUIButton) getViewById(ResourceIds.changeAccoutBtn);
    LayoutStylesKt.applyCommonRadiusAndShadow(changeAccoutBtn);
    QMUIButton logoutBtn = (QMUIButton) getViewById(ResourceIds.logoutBtn);
    LayoutStylesKt.applyCommonRadiusAndShadow(logoutBtn);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Paired with the unregister in onDestroyView, so events are handled only while the view
    // exists.
    EventBus.getDefault().register(this);
    // Injection happens before any click handler can read start.
    ARouter.getInstance().inject(this);
    return LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine, container, false);
  }

  /**
   * 设置默认部门
   */
  public final void saveDeptToDb(Dept dept) {
    // If the logged-in user has no stored account entry, nothing is saved and no DeptChangedEvent
    // is posted.
    AccountEntry accountEntry = AccountEntry.Companion.findByUser(LoginManager.INSTANCE.getUser());
    if (accountEntry != null) {
      accountEntry.setDept(dept.getName());
      accountEntry.setBreadcrumb(dept.getBreadcrumb());
      DatabaseHolder.INSTANCE.getUserDao().update(accountEntry);
      // Tells other subscribers that the stored department and breadcrumb changed.
      EventBus.getDefault().post(new DeptChangedEvent());
    }
  }

  @Override
  public View getViewById(int viewId) {
    // Example: the first call for mineName searches the root view and stores the result; later
    // calls return the stored view without searching.
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = viewCache.get(viewId);
    if (view == null) {
      View root = getView();
      // Before the view exists, getView is null, so null is returned and nothing is cached.
      if (root == null) {
        return null;
      }
      view = root.findViewById(viewId);
      viewCache.put(viewId, view);
    }
    return view;
  }

  @Override
  public void clearCachedViews() {
    HashMap<Integer, View> cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   *  Fragment销毁时清理缓存
   */
  @Override
  public void onDestroyView() {
    // Clearing the cache after the view is destroyed drops references to the old views, so a
    // recreated view is looked up afresh.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
    clearCachedViews();
  }
}
