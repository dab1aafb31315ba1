package app.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final void setGone(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$gone");
        view.setVisibility(8);
    }

    public static final void setInvisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$invisible");
        view.setVisibility(4);
    }

    public static final void setVisible(View view, boolean z) {
        Intrinsics.checkParameterIsNotNull(view, "$this$visible");
        // False gives GONE (8), not INVISIBLE, so the view also gives up its layout space.
        view.setVisibility(z ? 0 : 8);
    }

    public static final void makeVisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$visible");
        view.setVisibility(0);
    }

    public static final void setVisibleWithAction(View view, boolean z, Function1<? super View, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(view, "$this$visible");
        Intrinsics.checkParameterIsNotNull(function1, "visibleAction");
        view.setVisibility(z ? 0 : 8);
        // The action runs only when shown, after the visibility change, so it sees a VISIBLE view.
        if (z) {
            function1.invoke(view);
        }
    }
}
