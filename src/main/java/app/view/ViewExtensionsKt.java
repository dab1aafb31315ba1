/*
 * Static visibility helpers for View; each checks that the view is non-null and then sets its
 * visibility.
 */
package app.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final void setGone(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$gone");
        view.setVisibility(View.GONE);
    }

    public static final void setInvisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$invisible");
        view.setVisibility(View.INVISIBLE);
    }

    public static final void setVisible(View view, boolean visible) {
        Intrinsics.checkParameterIsNotNull(view, "$this$visible");
        // A false flag hides with GONE, not INVISIBLE, so the view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static final void makeVisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$visible");
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Sets visibility first and runs the action with the same view only when visible is true, so
     * the action sees a visible view; false just hides the view with GONE.
     */
    public static final void setVisibleWithAction(View view, boolean visible, Function1<? super View, Unit> visibleAction) {
        Intrinsics.checkParameterIsNotNull(view, "$this$visible");
        Intrinsics.checkParameterIsNotNull(visibleAction, "visibleAction");
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            visibleAction.invoke(view);
        }
    }
}
