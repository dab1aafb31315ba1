/*
 * Clears the fragment's cached view lookups right after the superclass destroys its view.
 */
package com.bralera.tyfeature.base;

import com.bralera.tyui.base.TyUiFragment;

public abstract class FeatureFragment extends TyUiFragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }
}
