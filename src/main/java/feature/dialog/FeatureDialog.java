/*
 * Base of dialog fragments whose content comes from the subclass. onCreateView passes its three
 * arguments unchanged to initView and returns its view, so a null from initView leaves the dialog
 * without a content view.
 */
package feature.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.SafeDialogFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of the feature dialogs: the subclass builds its content view in initView.
 */
public abstract class FeatureDialog extends SafeDialogFragment {

    public FeatureDialog() {
        super();
    }

    @Nullable
    public abstract View initView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }
}
