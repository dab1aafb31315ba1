/*
 * Base activity that pins font scale to 1 for its resources and caches view lookups by id in a
 * lazily created map.
 */
package com.bralera.tyfeature.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import com.bralera.tyui.base.TyUiActivity;

import java.util.HashMap;

public abstract class FeatureActivity extends TyUiActivity {

    @Override
    public Resources getResources() {
        // With a system font scale of, say, 1.3, a configuration context with fontScale 1 is built
        // on each call, so sp sizes render as at default scale.
        Resources res = super.getResources();
        // 字体缩放不为 1 时，以缩放 1 创建配置上下文
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.fontScale = 1;// 设置正常字体大小的倍数
            res = createConfigurationContext(newConfig).getResources();
        }
        return res;
    }

    private HashMap<Integer, View> cachedViews;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> cache = this.cachedViews;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap<>();
        }

        // A miss calls findViewById and stores the result even when it is null; a stored null
        // counts as a miss again on the next call.
        View view = this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }
}
