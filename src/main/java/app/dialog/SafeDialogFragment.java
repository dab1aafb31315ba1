/*
 * Defers every show and dismiss request to the main looper: the public show and dismiss methods
 * only post a message to mDialogHandler, whose callback routes it to showImpl or dismissImpl.
 * Those methods first flush the FragmentManager's pending transactions through syncAndIsAdded, so
 * isAdded reflects queued work, and then act only while the manager is non-null and not destroyed.
 * Messages are handled in posting order, so a show followed by a dismiss runs in that order on the
 * main thread, whatever thread made the calls. IllegalStateException from the fragment calls is
 * logged with Timber instead of propagating.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.badoo.mobile.util.WeakHandler;

import timber.log.Timber;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;

/**
 * DialogFragment whose show and dismiss calls are posted to the main looper
 * and skipped while its FragmentManager is destroyed.
 */
public class SafeDialogFragment extends DialogFragment {
    /**
     * Message codes for mDialogHandler; each public request maps to one code, and handleMessage
     * switches on them.
     */
    private static final int MSG_DIALOG_DISMISS = 258;
    private static final int MSG_DIALOG_DISMISS_ALLOWING_STATE_LOSS = 259;
    private static final int MSG_DIALOG_SHOW = 256;
    private static final int MSG_DIALOG_SHOW_ALLOWING_STATE_LOSS = 257;

    static {
        new SafeDialogFragmentCompanion(null);
    }

    /**
     * Runs on the main looper, so callbacks happen on the UI thread even when requests come from
     * another thread; the callback returns true for every message, and unknown codes are dropped.
     */
    private final WeakHandler mDialogHandler = new WeakHandler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_DIALOG_SHOW: {
                    // Show messages carry the manager and tag as a Pair, and a message without one
                    // is ignored; for example show(fm, "tag") posts code 256 with Pair(fm, "tag")
                    // and ends in showImpl(fm, "tag", false).
                    Pair pair = message.obj instanceof Pair ? (Pair) message.obj : null;
                    if (pair != null) {
                        showImpl((FragmentManager) pair.getFirst(), (String) pair.getSecond(), false);
                    }
                    break;
                }
                case MSG_DIALOG_SHOW_ALLOWING_STATE_LOSS: {
                    Pair pair = message.obj instanceof Pair ? (Pair) message.obj : null;
                    if (pair != null) {
                        showImpl((FragmentManager) pair.getFirst(), (String) pair.getSecond(), true);
                    }
                    break;
                }
                case MSG_DIALOG_DISMISS:
                    dismissImpl(false);
                    break;
                case MSG_DIALOG_DISMISS_ALLOWING_STATE_LOSS:
                    dismissImpl(true);
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    public static final class SafeDialogFragmentCompanion {
        private SafeDialogFragmentCompanion() {
        }

        public SafeDialogFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void dismiss() {
        // Only posts the request; the dismissal happens later in dismissImpl(false), so the dialog
        // may still be showing when this returns.
        this.mDialogHandler.sendEmptyMessage(MSG_DIALOG_DISMISS);
    }

    @Override
    public void dismissAllowingStateLoss() {
        this.mDialogHandler.sendEmptyMessage(MSG_DIALOG_DISMISS_ALLOWING_STATE_LOSS);
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        // A null manager fails here, on the calling thread, rather than later inside the handler;
        // the tag may be null.
        Intrinsics.checkParameterIsNotNull(fragmentManager, "manager");
        Message message = new Message();
        message.what = MSG_DIALOG_SHOW;
        message.obj = new Pair(fragmentManager, str);
        this.mDialogHandler.sendMessage(message);
    }

    /**
     * Bit 2 of the mask means the tag was omitted and replaces it with an empty string; any
     * non-null last argument is rejected with UnsupportedOperationException.
     */
    public static /* synthetic */ void showAllowingStateLoss$default(SafeDialogFragment safeDialogFragment, FragmentManager fragmentManager, String str, int i, Object obj) {
        if (obj == null) {
            if ((i & 2) != 0) {
                str = "";
            }
            safeDialogFragment.showAllowingStateLoss(fragmentManager, str);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showAllowingStateLoss");
    }

    public final void showAllowingStateLoss(FragmentManager fragmentManager) {
        showAllowingStateLoss(fragmentManager, "");
    }

    public final void showAllowingStateLoss(FragmentManager fragmentManager, String str) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "manager");
        Message message = new Message();
        message.what = MSG_DIALOG_SHOW_ALLOWING_STATE_LOSS;
        message.obj = new Pair(fragmentManager, str);
        this.mDialogHandler.sendMessage(message);
    }

    public final void dismissImpl(boolean allowStateLoss) {
        // Dismisses only when the fragment is still added after pending transactions run and its
        // manager is alive; otherwise the request is dropped without logging.
        if (syncAndIsAdded(getFragmentManager()) && isAvailable(getFragmentManager())) {
            try {
                if (allowStateLoss) {
                    super.dismissAllowingStateLoss();
                } else {
                    super.dismiss();
                }
            } catch (IllegalStateException e) {
                Timber.e(e);
            }
        }
    }

    public final void showImpl(FragmentManager fragmentManager, String str, boolean allowStateLoss) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "manager");
        // Shows only if the fragment is not already added after pending transactions run, so the
        // same show posted twice adds the fragment once.
        if (!syncAndIsAdded(fragmentManager) && isAvailable(fragmentManager)) {
            if (!allowStateLoss) {
                try {
                    super.show(fragmentManager, str);
                } catch (IllegalStateException e) {
                    Timber.e(e);
                }
            } else {
                try {
                    // 去掉释放, 判断丢弃状态
                    Field declaredField = DialogFragment.class.getDeclaredField("mDismissed");
                    if (declaredField != null) {
                        declaredField.setAccessible(true);
                        declaredField.set(this, false);
                    }
                    Field declaredField2 = DialogFragment.class.getDeclaredField("mShownByMe");
                    if (declaredField2 != null) {
                        declaredField2.setAccessible(true);
                        declaredField2.set(this, true);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
                try {
                    // The instanceof test fails only for a null transaction, in which case nothing
                    // is added; commitAllowingStateLoss lets the add go through after the host has
                    // saved its state.
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    if (!(beginTransaction instanceof FragmentTransaction)) {
                        beginTransaction = null;
                    }
                    if (beginTransaction != null) {
                        beginTransaction.add(this, str);
                        beginTransaction.commitAllowingStateLoss();
                    }
                } catch (IllegalStateException e) {
                    Timber.e(e);
                }
            }
        }
    }

    /**
     * A null or destroyed manager counts as unavailable, and both the show and dismiss paths
     * require an available one.
     */
    protected final synchronized boolean isAvailable(FragmentManager fragmentManager) {
        return fragmentManager != null && !fragmentManager.isDestroyed();
    }

    /**
     * Runs the manager's pending transactions synchronously before reading isAdded, so a show that
     * was committed but not yet executed is counted; with an unavailable manager it only returns
     * isAdded.
     */
    protected final synchronized boolean syncAndIsAdded(FragmentManager fragmentManager) {
        if (isAvailable(fragmentManager) && fragmentManager != null) {
            fragmentManager.executePendingTransactions();
        }
        return isAdded();
    }

    public void _$_clearFindViewByIdCache() {
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
