/*
 * Gives activities a lazily built map from view id to view, so each id is searched with
 * findViewById once and then reused until the map is cleared.
 */
package com.bralera.gov.base;

import android.view.View;

import com.bralera.tyfeature.base.FeatureActivity;


import java.util.HashMap;

public abstract class BaseActivity extends FeatureActivity {
    private HashMap viewCache;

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
        // A missing id stores null, so it is searched again on every call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
