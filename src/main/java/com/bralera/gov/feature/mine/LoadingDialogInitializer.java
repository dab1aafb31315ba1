/*
 * Supplies the loading dialog to AboutActivity's lazy field. INSTANCE is the zero-argument
 * function handed to the lazy delegate, so invoke runs at most once per activity.
 */
package com.bralera.gov.feature.mine;

import feature.dialog.LoadingDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoadingDialogInitializer extends Lambda implements Function0 {
   public static final LoadingDialogInitializer INSTANCE = new LoadingDialogInitializer();

   // Creates the dialog with its default arguments.
   @Override
   public final LoadingDialog invoke() {
      return LoadingDialog.Companion.newInstance$default(LoadingDialog.Companion, false, 1, null);
   }

   LoadingDialogInitializer() {
      super(0);
   }
}
