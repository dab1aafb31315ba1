/*
 * A full-size overlay that switches between panels inflated from a single layout: a loading
 * animation, an error panel with a reload button, a login-failure panel and an empty-data panel.
 * Each show method makes one panel visible, hides the rest and then makes the overlay itself
 * visible, while hide() simply hides the overlay. The overridden setVisibility cancels the Lottie
 * animation whenever the overlay is hidden. Clicks are forwarded to callbacks that are looked up
 * at click time.
 */
package com.bralera.tyfeature.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource.ColorIds;
import app.resource.ViewIds;
import app.resource.LayoutIds;
import app.resource.StringIds;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;

/**
 * 进度组件
 */
public final class LoadingView extends FrameLayout {
    private ConstraintLayout loadingLayout;
    private LottieAnimationView loadingAnimation;
    private ConstraintLayout networkErrorLayout;
    private TextView networkErrorText;
    private TextView reloadButton;
    private ConstraintLayout loginFailLayout;
    private ConstraintLayout emptyLayout;
    private Runnable retryAction;
    private View.OnClickListener reloadListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
        setupClickListeners();
    }

    private void initViews(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Only one attribute is requested, so index 0 is android.R.attr.background; when it is
            // absent, getResourceId falls back to white.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
            int backgroundColor = a.getResourceId(0, ColorIds.white);
            a.recycle();
            setBackgroundResource(backgroundColor);
        } else {
            setBackgroundResource(ColorIds.white);
        }

        // Inflates into this view, so every findViewById below must run after this line to find
        // the children.
        View.inflate(context, LayoutIds.view_loading_view, this);

        loadingLayout = findViewById(ViewIds.layout_loading_view_loading);

        loadingAnimation = findViewById(ViewIds.layout_loading_view_loading_img);

        networkErrorLayout = findViewById(ViewIds.layout_loading_view_network_error);

        loginFailLayout = findViewById(ViewIds.layout_loading_view_login_state_failture);

        emptyLayout = findViewById(ViewIds.layout_loading_view_no_data);
        TextView emptyText = emptyLayout.findViewById(ViewIds.layout_loading_view_no_data_txt);

        // Both are looked up inside networkErrorLayout, so the ids resolve within that panel.
        networkErrorText = networkErrorLayout.findViewById(ViewIds.layout_loading_view_network_error_txt);
        reloadButton = networkErrorLayout.findViewById(ViewIds.layout_loading_view_network_error_reload);
    }

    /**
     * Must run after initViews, because reloadButton is assigned there.
     */
    private void setupClickListeners() {
        // retryAction is read when the click happens, so a later setRetryAction call still takes
        // effect; while it is null, the click does nothing.
        reloadButton.setOnClickListener(v -> {
            if (retryAction != null) {
                retryAction.run();
            }
        });

        findViewById(ViewIds.layout_loading_view_login_state_failture_reload).setOnClickListener(v -> {
            if (reloadListener != null) {
                reloadListener.onClick(v);
            } else if (getContext() instanceof Activity) {
            }
        });
    }

    /**
     * The animation can start while the overlay is still GONE. The setVisibility(VISIBLE) that
     * follows does not cancel it, because the override cancels only on GONE or INVISIBLE.
     */
    public void showLoading() {
        networkErrorLayout.setVisibility(GONE);
        emptyLayout.setVisibility(GONE);
        loadingLayout.setVisibility(VISIBLE);
        loginFailLayout.setVisibility(GONE);
        loadingAnimation.playAnimation();
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showServerError() {
        // Reuses the network-error panel with the server-exception text and the reload button
        // shown.
        showErrorMessage(StringUtils.getString(StringIds.loading_view_server_exception), true);
    }

    public void showNetworkError() {
        // Leaves the reload button's visibility as it was last set, whereas showErrorMessage sets
        // it explicitly.
        networkErrorLayout.setVisibility(VISIBLE);
        networkErrorText.setText(StringIds.loading_view_no_network_tip);
        emptyLayout.setVisibility(GONE);
        loadingLayout.setVisibility(GONE);
        loginFailLayout.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    private void showErrorMessage(String message, boolean showRetry) {
        networkErrorLayout.setVisibility(VISIBLE);
        networkErrorText.setText(message);
        reloadButton.setVisibility(showRetry? VISIBLE : GONE);
        emptyLayout.setVisibility(GONE);
        loadingLayout.setVisibility(GONE);
        loginFailLayout.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void setRetryAction(Runnable retryAction) {
        this.retryAction = retryAction;
    }

    /**
     * Exposes the empty-data panel so callers can work with it directly; no method here shows it.
     */
    public View getEmptyView() {
        return emptyLayout;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // super runs first so the view state changes before the animation stops. For example,
        // hide() passes GONE, which cancels the animation.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            loadingAnimation.cancelAnimation();
        }
    }

    public void setOnResultEditListener(ResultEditListener onResultEditListener) {
    }

    public interface ResultEditListener {
    }
}
