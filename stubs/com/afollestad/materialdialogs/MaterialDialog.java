/*
 * Built on the platform AlertDialog, unlike the real library's own material-styled dialog.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

/**
 * Small replacement for the MaterialDialog library (whose served build needs the unserved support
 * library), built on the platform AlertDialog: a title, a list of items or one text input, and a
 * positive button.
 */
public class MaterialDialog {

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    private AlertDialog mDialog;

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence[] mItems;
        private ListCallback mListCallback;
        private int mPositiveText = android.R.string.ok;
        private int mInputType = -1;
        private CharSequence mHint;
        private CharSequence mPrefill;
        private boolean mAllowEmptyInput;
        private InputCallback mInputCallback;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder title(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder items(CharSequence... items) {
            mItems = items;
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            mListCallback = callback;
            return this;
        }

        public Builder positiveText(int textRes) {
            mPositiveText = textRes;
            return this;
        }

        public Builder inputType(int type) {
            mInputType = type;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            mHint = hint;
            mPrefill = prefill;
            mAllowEmptyInput = allowEmptyInput;
            mInputCallback = callback;
            return this;
        }

        public MaterialDialog show() {
            final MaterialDialog dialog = new MaterialDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle(mTitle);
            if (mItems != null) {
                builder.setItems(mItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (mListCallback != null) {
                            ListView list = dialog.mDialog.getListView();
                            View itemView = list.getChildAt(which - list.getFirstVisiblePosition());
                            mListCallback.onSelection(dialog, itemView, which, mItems[which]);
                        }
                    }
                });
            }
            final EditText input = mInputCallback == null ? null : new EditText(mContext);
            if (input != null) {
                if (mInputType != -1) {
                    input.setInputType(mInputType);
                }
                input.setHint(mHint);
                input.setText(mPrefill);
                builder.setView(input);
            }
            builder.setPositiveButton(mPositiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    // When empty input is not allowed, the real library disables the positive
                    // button. Here the button stays enabled, closes the dialog and skips the
                    // callback.
                    if (input != null && (mAllowEmptyInput || input.length() > 0)) {
                        mInputCallback.onInput(dialog, input.getText());
                    }
                }
            });
            dialog.mDialog = builder.show();
            return dialog;
        }
    }
}
