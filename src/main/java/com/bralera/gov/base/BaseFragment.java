package com.bralera.gov.base;

import android.view.View;

import com.bralera.tyfeature.base.FeatureFragment;

public abstract class BaseFragment extends FeatureFragment {
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached view references so views from the destroyed hierarchy are not reused.
        clearCachedViews();
    }

    /**
     * The view with this id in the fragment's view, or null while there is no view.
     */
    public View getViewById(int viewId) {
        View root = getView();
        return root == null ? null : root.findViewById(viewId);
    }
}
