package app.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.badoo.mobile.util.WeakHandler;

import timber.log.Timber;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;

/**
 * DialogFragment whose show and dismiss calls are posted to the main looper
 * and skipped while its FragmentManager is destroyed.
 */
@Metadata(d1 = {"\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0016\u0018\0 \u00142\u00020\u0001:\u0001\u0014B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0004J\b\u0010\t\u001a\u00020\nH\u0016J\b\u0010\u000b\u001a\u00020\nH\u0016J\u000e\u0010\f\u001a\u00020\n2\u0006\u0010\r\u001a\u00020\u0006J\u0012\u0010\u000e\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0004J\u001a\u0010\u000f\u001a\u00020\n2\u0006\u0010\u0007\u001a\u00020\b2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016J\u001a\u0010\u0012\u001a\u00020\n2\u0006\u0010\u0007\u001a\u00020\b2\n\b\u0002\u0010\u0010\u001a\u0004\u0018\u00010\u0011J \u0010\u0013\u001a\u00020\n2\u0006\u0010\u0007\u001a\u00020\b2\b\u0010\u0010\u001a\u0004\u0018\u00010\u00112\u0006\u0010\r\u001a\u00020\u0006R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015"}, d2 = {"Lcom/bralera/tyui/dialog/SafeDialogFragment;", "Landroidx/fragment/app/DialogFragment;", "()V", "mDialogHandler", "Lcom/badoo/mobile/util/WeakHandler;", "available", "", "manager", "Landroidx/fragment/app/FragmentManager;", "dismiss", "", "dismissAllowingStateLoss", "dismissImpl", "allowingStateLoss", "isAdded", "show", "tag", "", "showAllowingStateLoss", "showImpl", "Companion", "tyui_release"}, k = 1, mv = {1, 1, 16})
public class SafeDialogFragment extends DialogFragment {
    private static final int MSG_DIALOG_DISMISS = 258;
    private static final int MSG_DIALOG_DISMISS_ALLOWING_STATE_LOSS = 259;
    private static final int MSG_DIALOG_SHOW = 256;
    private static final int MSG_DIALOG_SHOW_ALLOWING_STATE_LOSS = 257;

    static {
        new SafeDialogFragmentCompanion(null);
    }

    private final WeakHandler mDialogHandler = new WeakHandler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_DIALOG_SHOW: {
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
        this.mDialogHandler.sendEmptyMessage(258);
    }

    @Override
    public void dismissAllowingStateLoss() {
        this.mDialogHandler.sendEmptyMessage(259);
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "manager");
        WeakHandler weakHandler = this.mDialogHandler;
        Message message = new Message();
        message.what = 256;
        message.obj = new Pair(fragmentManager, str);
        weakHandler.sendMessage(message);
    }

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
        WeakHandler weakHandler = this.mDialogHandler;
        Message message = new Message();
        message.what = 257;
        message.obj = new Pair(fragmentManager, str);
        weakHandler.sendMessage(message);
    }

    public final void dismissImpl(boolean z) {
        if (syncAndIsAdded(getFragmentManager()) && isAvailable(getFragmentManager())) {
            try {
                if (z) {
                    super.dismissAllowingStateLoss();
                } else {
                    super.dismiss();
                }
            } catch (IllegalStateException e) {
                Timber.e(e);
            }
        }
    }

    public final void showImpl(FragmentManager fragmentManager, String str, boolean z) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "manager");
        if (!syncAndIsAdded(fragmentManager) && isAvailable(fragmentManager)) {
            if (!z) {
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
                } catch (Exception e2) {
                    Timber.e(e2);
                }
                try {
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    if (!(beginTransaction instanceof FragmentTransaction)) {
                        beginTransaction = null;
                    }
                    if (beginTransaction != null) {
                        beginTransaction.add(this, str);
                        beginTransaction.commitAllowingStateLoss();
                    }
                } catch (IllegalStateException e3) {
                    Timber.e(e3);
                }
            }
        }
    }

    protected final synchronized boolean isAvailable(FragmentManager fragmentManager) {
        return fragmentManager != null && !fragmentManager.isDestroyed();
    }

    protected final synchronized boolean syncAndIsAdded(FragmentManager fragmentManager) {
        if (isAvailable(fragmentManager) && fragmentManager != null) {
            fragmentManager.executePendingTransactions();
        }
        return isAdded();
    }

    public void _$_clearFindViewByIdCache() {
        // no cached views here; subclasses that cache views clear them
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
