/*
 * Base activity that routes back presses to the visible fragment and keeps a lazily built view
 * cache keyed by id. onBackPressed asks getVisibleFragment for a shown TyUiFragment, and that
 * lookup only works once a subclass returns a container id. It falls back to doOnBackPressed only
 * when no fragment consumes the event. onCreate enables vector resource loading before
 * super.onCreate, then applies immersion.
 */
package com.bralera.tyui.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import lib.common.util.statusbar.ImmersionHelper;

import java.util.HashMap;

public abstract class TyUiActivity extends AppCompatActivity {
    /**
     * Created on first use by _$_findCachedViewById; _$_clearFindViewByIdCache empties it but
     * keeps the map.
     */
    private HashMap<Integer, View> cachedViews;

    /**
     * @return the Id for a container holding a fragment or null when there isn't one
     */
    protected Integer getFragmentContainerId() {
        // While this default stands, getVisibleFragment returns null and every back press goes
        // straight to doOnBackPressed.
        return null;
    }

    /**
     * Default back handling, used when the visible fragment does not consume the event.
     */
    protected void doOnBackPressed() {
        // Calls the AppCompatActivity implementation directly, because calling this.onBackPressed
        // here would recurse through the fragment check forever.
        super.onBackPressed();
    }

    protected TyUiFragment getVisibleFragment() {
        Integer containerId = getFragmentContainerId();
        if (containerId != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(containerId.intValue());
            // A missing fragment, a hidden one or one that is not a TyUiFragment yields null, so
            // only a shown TyUiFragment is offered the back event.
            if (fragment != null && fragment.isVisible() && fragment instanceof TyUiFragment) {
                return (TyUiFragment) fragment;
            }
        }
        return null;
    }

    protected void setImmersion() {
        ImmersionHelper.apply(this);
    }

    @Override
    public void onBackPressed() {
        TyUiFragment fragment = getVisibleFragment();
        if (fragment != null && fragment.handleBackPressed()) {
            return;
        }
        doOnBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first so that it applies to every resource inflation from this point on.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);
        setImmersion();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        // A null view is stored too, but get then returns null, so the lookup runs again on the
        // next call.
        View view = cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }
}
