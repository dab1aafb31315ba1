/*
 * Base fragment with a liveness check and a back-press hook that TyUiActivity polls on its visible
 * fragment. Returning true from handleBackPressed stops the activity's default back handling.
 */
package com.bralera.tyui.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public abstract class TyUiFragment extends Fragment {
    private HashMap fragmentViewCache;

    /**
     * True only when the fragment is added and its activity exists and is not finishing.
     */
    public final boolean isFragmentAlive() {
        if (getActivity() != null) {
            Activity activity = getActivity();
            if ((activity == null || !activity.isFinishing()) && isAdded()) {
                return true;
            }
        }
        return false;
    }

    public void clearCachedViews() {
        HashMap fragmentViewCache = this.fragmentViewCache;
        if (fragmentViewCache != null) {
            fragmentViewCache.clear();
        }
    }

    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so the cache entries are dropped together with the view
        // hierarchy.
        clearCachedViews();
    }
}
