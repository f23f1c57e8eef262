/*
 * Builds an option sheet anchored to the bottom of the screen. A Builder inflates the sheet
 * layout, can set a title, and appends option rows with dividers between them. create then
 * attaches the content and positions the window. The Builder makes its dialog up front, so the
 * cancel and option handlers all capture that same instance and dismiss it.
 */
package cn.evmerix.base.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evmerix.base.R;

/**
 * 仿 iOS 的底部选项弹框：标题、选项列表和单独的“取消”按钮；点击选项后自动关闭
 */
public class IosBottomDialog extends Dialog {

    public interface OnOptionClickListener {
        void onOptionClick();
    }

    /**
     * The constructor is private, so instances come only from the Builder, always with the sheet
     * style applied.
     */
    private IosBottomDialog(Context context) {
        super(context, R.style.IosBottomDialogStyle);
    }

    public static class Builder {

        private final Context mContext;
        private final IosBottomDialog mDialog;
        private final View mContentView;
        private final LinearLayout mOptionLayout;

        public Builder(Context context) {
            mContext = context;
            // The dialog exists from the start so click handlers can refer to it before create is
            // called.
            mDialog = new IosBottomDialog(context);
            mContentView = LayoutInflater.from(context).inflate(R.layout.base_dialog_ios_bottom, null);
            mOptionLayout = (LinearLayout) mContentView.findViewById(R.id.baseDialogOptionLayout);
            // Cancel only dismisses the sheet; no option listener runs.
            mContentView.findViewById(R.id.baseDialogCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }

        /**
         * titleColorResId is a color resource id resolved through ContextCompat, not a color
         * value.
         */
        public Builder setTitle(String title, int titleColorResId) {
            TextView titleView = (TextView) mContentView.findViewById(R.id.baseDialogTitle);
            titleView.setText(title);
            titleView.setTextColor(ContextCompat.getColor(mContext, titleColorResId));
            titleView.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder addOption(String text, int textColorResId, final OnOptionClickListener listener) {
            // A 1px divider precedes every option except the first one when no title is shown.
            // Call setTitle before addOption so the first option is separated from the title.
            if (mOptionLayout.getChildCount() > 0 || mContentView.findViewById(R.id.baseDialogTitle).getVisibility() == View.VISIBLE) {
                View line = new View(mContext);
                line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.divide_line));
                mOptionLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView option = new TextView(mContext);
            option.setText(text);
            // Without a unit argument, setTextSize takes 17 as sp.
            option.setTextSize(17);
            option.setTextColor(ContextCompat.getColor(mContext, textColorResId));
            option.setGravity(Gravity.CENTER);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, so the sheet is already closing when the
                    // listener runs; a null listener just closes the sheet.
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onOptionClick();
                    }
                }
            });
            mOptionLayout.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (50 * mContext.getResources().getDisplayMetrics().density)));
            return this;
        }

        public IosBottomDialog create() {
            mDialog.setContentView(mContentView);
            Window window = mDialog.getWindow();
            if (window != null) {
                // The sheet is anchored to the bottom edge at full width, and its height wraps the
                // title and options.
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Tapping outside the sheet closes it without running any option listener.
            mDialog.setCanceledOnTouchOutside(true);
            return mDialog;
        }
    }
}
