package com.bralera.gov.base;

import com.bralera.tyfeature.base.FeatureFragment;

public abstract class BaseFragment extends FeatureFragment {
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached view references so views from the destroyed hierarchy are not reused.
        clearViewCache();
    }
}
