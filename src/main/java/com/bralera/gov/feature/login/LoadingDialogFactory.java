package com.bralera.gov.feature.login;

import feature.dialog.LoadingDialog;

import d.h0.c.a_2;
import d.h0.d.k_2;

// Lazily creates the loading dialog shown while a reset request runs
final class LoadingDialogFactory extends k_2<LoadingDialog> implements a_2<LoadingDialog> {
    public static final LoadingDialogFactory instance = new LoadingDialogFactory();

    LoadingDialogFactory() {
        super(0);
    }

    @Override
    public final LoadingDialog a() {
        LoadingDialog.Companion companion = LoadingDialog.Companion;
        // Builds a new dialog on every call, so callers must keep one reference to dismiss the
        // dialog they showed.
        return companion.newInstance(false);
    }
}
