/*
 * Dialog built through a fluent Builder. The builder makes one dialog up front, and each setter
 * applies to that dialog immediately. So call order matters, and create only hands back the
 * already configured instance.
 */
package com.android.shopbeib.web.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class AlertDialog extends Dialog {
    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        public Builder addDefaultAnimation() {
            // A Dialog has its window from construction, so this works before the dialog is shown.
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
            return this;
        }

        public Builder setContentView(int layoutId) {
            dialog.setContentView(layoutId);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            dialog.getWindow().setLayout(width, height);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            // Needs setContentView first. findViewById returns null for an id not in the current
            // content, which makes this call throw.
            dialog.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        /**
         * Returns the same instance on every call, so a builder yields only one dialog.
         */
        public AlertDialog create() {
            return dialog;
        }
    }
}
