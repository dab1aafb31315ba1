/*
 * Shows the profile screen at route /mine/personal: the name and mobile number, plus a list of
 * departments. All three come from a PersonalInfo that ARouter injects from the "personal" intent
 * extra. onCreate sets the layout, injects, then builds the views, so the field is filled before
 * initView reads it. Every view is fetched through a per-activity cache that maps ids to views,
 * and the inner adapter binds each department row.
 */
package com.bralera.gov.feature.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import ui.decoration.DividerDecoration;
import com.bralera.gov.R;
import com.bralera.gov.ResourceIds;
import com.bralera.gov.base.BaseActivity;
import com.bralera.gov.util.LayoutStylesKt;
import com.bralera.gov.feature.mine.model.Dept;
import com.bralera.gov.feature.mine.model.PersonalInfo;

import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.List;

@Route(path = "/mine/personal")
public final class PersonalActivity extends BaseActivity {

    /**
     * The name "personal" must match the extra key the generated injector reads. It stays null if
     * that extra is missing or no SerializationService exists.
     */
    @Autowired(name = "personal")
    public PersonalInfo mPersionalInfo;
    /**
     * Maps Integer view ids to views for _$_findCachedViewById. It is created lazily on first
     * lookup.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // Must run after setContentView and before initView. Without it, mPersionalInfo is still
        // null, so name and phone stay blank and no department list is built.
        ARouter.getInstance().inject(this);
        initView();
        initListener();
    }

    /**
     * No listeners are attached here; the only click handling is the back button set in initView.
     */
    public final void initListener() {

    }

    public final void initView() {
        QMUITopBarLayout topBarLayout = (QMUITopBarLayout) _$_findCachedViewById(ResourceIds.topbar);
        if (topBarLayout != null) {
            // The back arrow behaves like the system back key.
            topBarLayout.addLeftBackImageButton().setOnClickListener(view -> onBackPressed());
            topBarLayout.setTitle(R.string.mine_personal);
        }
        QMUIFrameLayout mineInfoGroup = (QMUIFrameLayout) _$_findCachedViewById(ResourceIds.mineInfo);
        // Both card containers get the shared corner radius and shadow style.
        LayoutStylesKt.applyCommonRadiusAndShadow(mineInfoGroup);
        QMUIFrameLayout deptGroup = (QMUIFrameLayout) _$_findCachedViewById(ResourceIds.deptGroup);
        LayoutStylesKt.applyCommonRadiusAndShadow(deptGroup);
        AppCompatTextView mineName = (AppCompatTextView) _$_findCachedViewById(ResourceIds.mineName);
        // A missing PersonalInfo passes null, which leaves the text view empty.
        mineName.setText(mPersionalInfo == null ? null : mPersionalInfo.getName());
        AppCompatTextView minePhone = (AppCompatTextView) _$_findCachedViewById(ResourceIds.minePhone);
        minePhone.setText(mPersionalInfo == null ? null : mPersionalInfo.getMobile());

        // The department list is set up only when both the info and its depts are non-null.
        // Otherwise the RecyclerView gets no adapter and shows nothing.
        if (mPersionalInfo != null) {
            List<Dept> depts = mPersionalInfo.getDepts();
            if (depts != null) {
                // Kotlin's toList hands the adapter a read-only list built from depts.
                List<Dept> deptList = CollectionsKt.toList(depts);
                if (deptList != null) {
                    RecyclerView deptListView = (RecyclerView) _$_findCachedViewById(ResourceIds.deptList);
                    DeptAdapter adapter = new DeptAdapter(deptList);
                    deptListView.setAdapter(adapter);
                    deptListView.setLayoutManager(new LinearLayoutManager(this));
                    // The divider color and height are given as resource ids, and the builder
                    // turns them into the item decoration.
                    DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(this);
                    builder.setDividerColor(R.color.common_line_color);
                    builder.setDividerHeight(R.dimen.common_line_height);
                    deptListView.addItemDecoration(builder.build());
                }
            }
        }
    }

    /**
     * Binds each Dept to the item_mine_dept row layout. As an inner class, it keeps a reference to
     * the enclosing activity.
     */
    public final class DeptAdapter extends BaseQuickAdapter<Dept, BaseViewHolder> {
        public DeptAdapter(@NonNull List<Dept> list) {
            super(R.layout.item_mine_dept, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, Dept item) {
            // A null item leaves the row's recycled text unchanged.
            if (item != null) {
                helper.setText(R.id.dept, item.getName());
                helper.setText(R.id.breadcrumb, item.getBreadcrumb());
            }
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clears the cache so later lookups call findViewById again.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks a view up once and keeps it for later calls with the same id
    @Override
    public View _$_findCachedViewById(int i) {
        // A miss stores even a null result. A null entry reads back as a miss, so a missing id is
        // searched again on every call.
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
