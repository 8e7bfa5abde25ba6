/*
 * Builds a bottom-anchored action sheet entirely in code. A grey root holds a column with a hidden
 * title and the sheet items, followed by a cancel row below an 8 dp gap. builder() must run before
 * any other call because it creates the dialog, the column and the title; after that, setTitle,
 * addSheetItem and the cancel options can be chained, and show() displays the sheet.
 */
package com.jalravex.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalravex.common.R;

public class ActionSheetDialog {
    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mContent;
    private TextView mTitle;
    private int mCount;

    public ActionSheetDialog(Context context) {
        this.mContext = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // mContent is still null here, so item() leaves this row unattached, and it is added to
        // root after the column.
        TextView cancel = item("取消", Color.BLACK);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = dp(8);
        mContent = new LinearLayout(mContext);
        mContent.setOrientation(LinearLayout.VERTICAL);
        root.addView(mContent);
        // The column now exists, so the title becomes its first child, above every sheet item.
        mTitle = item("", Color.parseColor("#8F8F8F"));
        mTitle.setVisibility(View.GONE);
        root.addView(cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    private TextView item(String text, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        // The 1-pixel gap under each white row lets the grey root show through as a divider.
        lp.bottomMargin = 1;
        tv.setLayoutParams(lp);
        if (mContent != null) mContent.addView(tv);
        return tv;
    }

    private int dp(int v) {
        // Converts dp to pixels by truncating, so 50 dp at density 2.75 becomes 137 px.
        return (int) (v * mContext.getResources().getDisplayMetrics().density);
    }

    public ActionSheetDialog setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Rows are numbered in the order they are added; the listener receives which as the
        // 1-based index and position as the 0-based index, so the first row gives 1 and 0, after
        // the dialog has been dismissed.
        final int index = mCount++;
        // A null color means Blue; the enum's hex text is passed to Color.parseColor.
        TextView tv = item(text, Color.parseColor((color == null ? SheetItemColor.Blue : color).name));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) listener.onClick(index + 1, index, mDialog);
            }
        });
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog setCancleable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which, int position, Dialog dialog);
    }
}
