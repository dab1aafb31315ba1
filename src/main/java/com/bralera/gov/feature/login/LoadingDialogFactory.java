package com.bralera.gov.feature.login;

import feature.dialog.LoadingDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazily creates the loading dialog shown while a reset request runs
final class LoadingDialogFactory extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
    public static final LoadingDialogFactory instance = new LoadingDialogFactory();

    LoadingDialogFactory() {
        super(0);
    }

    @Override
    public final LoadingDialog invoke() {
        // Builds a new dialog on every call, so callers must keep one reference to dismiss the
        // dialog they showed.
        return LoadingDialog.Companion.newInstance(false);
    }
}
