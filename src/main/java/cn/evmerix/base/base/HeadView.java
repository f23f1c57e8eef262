/*
 * Controls the shared head bar found under a given root view. Each show method makes the whole bar
 * visible as well as its own item, so calling any one of them reveals the bar. No method here
 * hides the bar or its items again.
 */
package cn.evmerix.base.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evmerix.base.R;

/**
 * 标题栏控制器：标题栏及其中各项默认隐藏，调用 show* 后才显示
 */
public class HeadView {

    private View baseHeadLayout;
    private TextView baseTitleView;
    private TextView baseBackButton;
    private TextView baseRightButton;
    private ImageView baseRightImageButton;

    /**
     * All five views are looked up once, so the root must contain every one of these ids or later
     * calls fail on a null view.
     */
    public HeadView(View view) {
        baseHeadLayout = view.findViewById(R.id.baseHeadLayout);
        baseTitleView = (TextView) view.findViewById(R.id.baseTitleView);
        baseBackButton = (TextView) view.findViewById(R.id.baseBackButton);
        baseRightButton = (TextView) view.findViewById(R.id.baseRightButton);
        baseRightImageButton = (ImageView) view.findViewById(R.id.baseRightImageButton);
    }

    public void showTitle(String title) {
        // Calling again replaces the text, and an empty string keeps the bar visible with a blank
        // title.
        baseHeadLayout.setVisibility(View.VISIBLE);
        baseTitleView.setText(title);
        baseTitleView.setVisibility(View.VISIBLE);
    }

    public void showBackButton(View.OnClickListener listener) {
        baseHeadLayout.setVisibility(View.VISIBLE);
        baseBackButton.setOnClickListener(listener);
        baseBackButton.setVisibility(View.VISIBLE);
    }

    /**
     * The text button and the image button on the right are separate views, so both can be shown
     * at once.
     */
    public void showHeadRightButton(String text, View.OnClickListener listener) {
        baseHeadLayout.setVisibility(View.VISIBLE);
        baseRightButton.setText(text);
        baseRightButton.setOnClickListener(listener);
        baseRightButton.setVisibility(View.VISIBLE);
    }

    /**
     * resId is a drawable resource id, which is set directly as the button image.
     */
    public void showHeadRightImageButton(int resId, View.OnClickListener listener) {
        baseHeadLayout.setVisibility(View.VISIBLE);
        baseRightImageButton.setImageResource(resId);
        baseRightImageButton.setOnClickListener(listener);
        baseRightImageButton.setVisibility(View.VISIBLE);
    }
}
