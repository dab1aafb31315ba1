package com.bralera.gov.base;

import android.view.View;

import com.bralera.tyfeature.base.FeatureActivity;

import kotlin.Metadata;

import java.util.HashMap;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b&\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0003", d2 = {"Lcom/bralera/gov/base/BaseActivity;", "Lcom/bralera/tyfeature/base/FeatureActivity;", "()V", "app_normalRelease"}, mv = {1, 1, 16})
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
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
