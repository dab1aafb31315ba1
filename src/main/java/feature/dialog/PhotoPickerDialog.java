/*
 * Builds a dialog with three buttons, looked up by the ids cameraBtn, galleryBtn and cancelBtn.
 * Each button gets an optional no-argument callback through a chaining setter. initView inflates
 * the layout and wires each button found. A click runs that button's callback if one is set and
 * then closes the dialog with dismissAllowingStateLoss. No arguments are stored, so the callbacks
 * exist only in the instance's fields.
 */
package feature.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resource.LayoutIds;
import app.resource.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

/** 这个弹窗用于选择图片，选择源选择是：拍摄/相册 */
public final class PhotoPickerDialog extends FeatureDialog {
    /**
     * All three callbacks may stay null; the matching button then only closes the dialog.
     */
    private kotlin.jvm.functions.Function0<kotlin.Unit> onCancelClick;
    private kotlin.jvm.functions.Function0<kotlin.Unit> onGalleryClick;
    private kotlin.jvm.functions.Function0<kotlin.Unit> onCameraClick;
    public static final feature.dialog.PhotoPickerDialog.Companion Companion = new feature.dialog.PhotoPickerDialog.Companion();
    private java.util.HashMap _$_findViewCache;
    
    @org.jetbrains.annotations.NotNull()
    public final feature.dialog.PhotoPickerDialog setOnCancelClick(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function0<kotlin.Unit> click) {
        // Returns this so the setters can be chained after newInstance().
        onCancelClick = click;
        return this;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final feature.dialog.PhotoPickerDialog setOnGalleryClick(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function0<kotlin.Unit> click) {
        onGalleryClick = click;
        return this;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final feature.dialog.PhotoPickerDialog setOnCameraClick(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function0<kotlin.Unit> click) {
        onCameraClick = click;
        return this;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public android.view.View initView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.dialog_photo_pick, container, false);
        View cameraBtn = view.findViewById(ViewIds.cameraBtn);
        // A layout without this view leaves that action unwired instead of failing.
        if (cameraBtn != null) {
            cameraBtn.setOnClickListener(v -> {
                // The field is read at click time, so a callback set after initView still runs.
                Function0<Unit> click = onCameraClick;
                if (click != null) {
                    click.invoke();
                }
                // Unlike dismiss, this does not throw when the host's state has already been
                // saved, so a late click still closes the dialog.
                PhotoPickerDialog.this.dismissAllowingStateLoss();
            });
        }
        View galleryBtn = view.findViewById(ViewIds.galleryBtn);
        if (galleryBtn != null) {
            galleryBtn.setOnClickListener(v -> {
                Function0<Unit> click = onGalleryClick;
                if (click != null) {
                    click.invoke();
                }
                PhotoPickerDialog.this.dismissAllowingStateLoss();
            });
        }
        View cancelBtn = view.findViewById(ViewIds.cancelBtn);
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(v -> {
                Function0<Unit> click = onCancelClick;
                if (click != null) {
                    click.invoke();
                }
                PhotoPickerDialog.this.dismissAllowingStateLoss();
            });
        }
        return view;
    }
    
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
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
    
    public PhotoPickerDialog() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    public static feature.dialog.PhotoPickerDialog newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public final feature.dialog.PhotoPickerDialog newInstance() {
            // Returns a bare instance with no arguments. Callbacks must be attached through the
            // setters and are not kept if the fragment is recreated.
            return new PhotoPickerDialog();
        }
        
        private Companion() {
            super();
        }
    }
}
