/*
 * Builds a confirmation dialog from four arguments: title, content, button text and a closable
 * flag. The static newInstance hands off to Companion, which packs them into the fragment's
 * argument Bundle, and initView reads them back when the view is built. Listener fields set
 * beforehand are read only when a button is clicked. Each click runs its listener if one is
 * present and then dismisses the dialog. When the dialog is not closable, the cancel button is
 * hidden and ConfirmKeyListener is attached so that the back key does nothing.
 */
package feature.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import app.view.ViewExtensionsKt;

import com.blankj.utilcode.util.StringUtils;

import kotlin.Unit;

import java.util.HashMap;

/** Confirmation dialog with an optional title, content, a confirm button and an optional cancel button. */
public final class ConfirmDialog extends FeatureDialog {
    /**
     * Read at click time rather than in initView, so a listener set after the view exists still
     * takes effect. When it is null, a confirm click only dismisses.
     */
    private android.view.View.OnClickListener mConfirmCallback;
    /**
     * Reached only through the cancel button, which gets a click listener only when canClose is
     * true.
     */
    private android.view.View.OnClickListener mCancelCallback;
    public static final feature.dialog.ConfirmDialog.Companion Companion = new feature.dialog.ConfirmDialog.Companion();
    private java.util.HashMap _$_findViewCache;
    
    @org.jetbrains.annotations.NotNull()
    public final feature.dialog.ConfirmDialog setConfirmCallback(@org.jetbrains.annotations.NotNull()
    android.view.View.OnClickListener confirmCallback) {
        // Replaces any earlier listener. Returning this lets the call chain straight onto
        // newInstance before showing.
        mConfirmCallback = confirmCallback;
        return this;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public android.view.View initView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.dialog_confirm, container, false);
        // Each value falls back when getArguments() is null: strings to null and canClose to
        // false. A dialog made with the plain constructor therefore has no title or content, shows
        // the default button label and cannot be cancelled.
        Bundle titleArguments = getArguments();
        String title = titleArguments != null ? titleArguments.getString("param_title") : null;
        Bundle contentArguments = getArguments();
        String content = contentArguments != null ? contentArguments.getString("param_content") : null;
        Bundle btnArguments = getArguments();
        String btnText = btnArguments != null ? btnArguments.getString("param_btn") : null;
        Bundle closeArguments = getArguments();
        boolean canClose = closeArguments != null ? closeArguments.getBoolean("param_can_close") : false;

        TextView titleView = view.findViewById(ViewIds.layout_confirm_title);
        TextView contentView = view.findViewById(ViewIds.layout_confirm_content);
        Button confirmButton = view.findViewById(ViewIds.layout_confirm_btn);
        // The title view is shown and filled only when StringUtils.isEmpty(title) is false. The
        // content view below follows the same rule.
        ViewExtensionsKt.setVisibleWithAction(titleView, !StringUtils.isEmpty(title), it -> {
            titleView.setText(title);
            return Unit.INSTANCE;
        });
        ViewExtensionsKt.setVisibleWithAction(contentView, !StringUtils.isEmpty(content), it -> {
            contentView.setText(content);
            return Unit.INSTANCE;
        });
        // Falls back to the confirm string resource when StringUtils.isEmpty(btnText) is true.
        confirmButton.setText(StringUtils.isEmpty(btnText) ? getString(StringIds.confirm) : btnText);
        // The listener runs before dismiss, so it still sees the dialog attached. Dismiss happens
        // even when no listener was set.
        confirmButton.setOnClickListener(v -> {
            View.OnClickListener listener = mConfirmCallback;
            if (listener != null) {
                listener.onClick(v);
            }
            ConfirmDialog.this.dismiss();
        });

        Button cancelButton = view.findViewById(ViewIds.layout_confirm_cancel);
        if (canClose) {
            ViewExtensionsKt.makeVisible(cancelButton);
            cancelButton.setOnClickListener(v -> {
                View.OnClickListener listener = mCancelCallback;
                if (listener != null) {
                    listener.onClick(v);
                }
                ConfirmDialog.this.dismiss();
            });
        } else {
            ViewExtensionsKt.setGone(cancelButton);
            // Not closable: swallow the back key
            Dialog dialog = getDialog();
            // When getDialog() is null here, no key listener is attached and the back key keeps
            // its usual handling.
            if (dialog != null) {
                dialog.setOnKeyListener(ConfirmKeyListener.INSTANCE);
            }
        }
        return view;
    }
    
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        // Empties the cached view lookups held in _$_findViewCache. onDestroyView calls this after
        // the superclass has torn down the view.
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
    
    public ConfirmDialog() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    public static feature.dialog.ConfirmDialog newInstance(@org.jetbrains.annotations.Nullable()
    java.lang.String title, @org.jetbrains.annotations.Nullable()
    java.lang.String content, @org.jetbrains.annotations.Nullable()
    java.lang.String btnText, boolean canClose) {
        // Java callers use this static entry, so there is one factory path for every caller.
        return Companion.newInstance(title, content, btnText, canClose);
    }

    public static final class Companion {

        /**
         * Bit 1 of mask gives title its default, null (no title); bit 8 gives canClose its
         * default, false, as an absent argument reads in initView.
         */
        public static /* synthetic */ feature.dialog.ConfirmDialog newInstance$default(Companion companion, String title, String content, String btnText, boolean canClose, int mask, Object marker) {
            if ((mask & 1) != 0) {
                title = null;
            }
            if ((mask & 8) != 0) {
                canClose = false;
            }
            // Content and btnText pass through unchanged whatever the mask. For example, mask 9 (1
            // | 8) gives newInstance(null, content, btnText, false).
            return companion.newInstance(title, content, btnText, canClose);
        }
        
        @org.jetbrains.annotations.NotNull()
        public final feature.dialog.ConfirmDialog newInstance(@org.jetbrains.annotations.Nullable()
        java.lang.String title, @org.jetbrains.annotations.Nullable()
        java.lang.String content, @org.jetbrains.annotations.Nullable()
        java.lang.String btnText, boolean canClose) {
            // Values go into the arguments Bundle before the dialog is returned, so initView finds
            // them. The listener fields are not part of that Bundle.
            ConfirmDialog dialog = new ConfirmDialog();
            Bundle bundle = new Bundle();
            bundle.putString("param_title", title);
            bundle.putString("param_content", content);
            bundle.putString("param_btn", btnText);
            bundle.putBoolean("param_can_close", canClose);
            dialog.setArguments(bundle);
            return dialog;
        }
        
        private Companion() {
            super();
        }
    }
}
