/*
 * Shows a spinner-only dialog whose back-key behaviour is chosen at creation. The flag goes into
 * the argument Bundle through Companion.newInstance, onCreate fixes a titleless style, and
 * onCreateView sets up the window. It makes the window transparent with no dim and blocks
 * dismissal by outside touch. It attaches LoadingKeyListener unless back is allowed, then inflates
 * the layout and adds a white 32 dp QMUILoadingView to the view with id loadingView.
 */
package feature.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import app.resource.ColorIds;
import app.resource.LayoutIds;
import app.resource.StyleIds;
import app.resource.ViewIds;
import app.dialog.SafeDialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.widget.QMUILoadingView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

/**
 *  Loading dialog showing a spinner.
 *
 */
public final class LoadingDialog extends SafeDialogFragment {
    private HashMap _$_findViewCache;
    public static final LoadingDialog.Companion Companion = new LoadingDialog.Companion();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog itself is created.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.LightDialog);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        if(dialog != null) {
            // FEATURE_NO_TITLE must be requested before the dialog's
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Dialog windowDialog = this.getDialog();
            if(windowDialog != null) {
                Window window = windowDialog.getWindow();
                if(window != null) {
                    // A transparent background and zero dim leave only the spinner drawn over the
                    // unchanged screen behind it.
                    window.setBackgroundDrawableResource(ColorIds.transparent);
                    window.setDimAmount(0.0F);
                }
            }

            dialog.setCanceledOnTouchOutside(false);
        }

        Bundle arguments = this.getArguments();
        // Back is blocked unless the stored flag is true. With newInstance(false) the flag reads
        // false and the listener is attached. With no arguments at all the value is null, which
        // also attaches it. A missing key defaults to true and leaves back working.
        if(!Boolean.TRUE.equals(arguments != null?Boolean.valueOf(arguments.getBoolean("param_can_backpressed", true)):null)) {
            dialog = this.getDialog();
            if(dialog != null) {
                dialog.setOnKeyListener(LoadingKeyListener.INSTANCE);
            }
        }

        View view = inflater.inflate(LayoutIds.dialog_loading, container, false);
        ViewGroup loadingContainer = view.findViewById(ViewIds.loadingView);
        // A layout without this container still shows, just with no spinner.
        if(loadingContainer != null) {
            QMUILoadingView loadingView = new QMUILoadingView(this.getActivity());
            loadingView.setColor(Color.WHITE);
            // Converts 32 dp to pixels for the screen density, e.g. 64 px at density 2.0.
            loadingView.setSize(SizeUtils.dp2px(32.0F));
            loadingView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            loadingContainer.addView(loadingView);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * Back closes the dialog.
     */
    @NotNull
    public static LoadingDialog newInstance() {
        // Always allows back. Use Companion.newInstance(false) for a dialog that back cannot
        // close.
        return Companion.newInstance(true);
    }

    public static final class Companion {
        /**
         * Bit 1 of mask set: canBackPressed takes its default, true.
         */
        public static /* synthetic */ LoadingDialog newInstance$default(Companion companion, boolean canBackPressed, int mask, Object marker) {
            if ((mask & 1) != 0) {
                canBackPressed = true;
            }
            // For example, mask 1 ignores the passed flag and builds a dialog that back can close.
            return companion.newInstance(canBackPressed);
        }

        @NotNull
        public final LoadingDialog newInstance(boolean canBackPressed) {
            LoadingDialog dialog = new LoadingDialog();
            Bundle bundle = new Bundle();
            // Stored under the same key that onCreateView reads with a default of true.
            bundle.putBoolean("param_can_backpressed", canBackPressed);
            dialog.setArguments(bundle);
            return dialog;
        }

        private Companion() {
        }
    }
}
