/*
 * Builds a row of five clickable star glyphs in code. Tapping the nth star calls setRating(n),
 * which recolors the stars and notifies the listener. getRatingStarCount returns the last value
 * set, which starts at 0.
 */
package cn.evmerix.tongGuangYi.view.easyRatingBar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evmerix.tongGuangYi.R;

/**
 * 五星评分条：点第 n 颗星评 n 分（1–5）
 */
public class CustomerRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;

    private float ratingStarCount;
    private OnRatingChangeListener mListener;

    public CustomerRatingBar(Context context) {
        this(context, null);
    }

    public CustomerRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Copied into a final local so each click listener keeps its own 1-based value.
            final int rating = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(32);
            star.setPadding(8, 0, 8, 0);
            star.setContentDescription(rating + "星");
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(rating);
                }
            });
            addView(star);
        }
        // Starts with every star in the divider color; mListener is still null here, so nothing is
        // notified.
        setRating(0);
    }

    private void setRating(int rating) {
        // Stored as a float, though only the whole values 0 to 5 are ever set here.
        ratingStarCount = rating;
        // Stars with an index below rating turn orange and the rest use the divider color; for
        // example, rating 3 colors indices 0 to 2 orange and indices 3 and 4 in the divider color.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i < rating ? R.color.orange : R.color.divide_line));
        }
        // Fires on every tap, even when the same star is tapped again and the value does not
        // change.
        if (mListener != null) {
            mListener.onRatingChange(ratingStarCount);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.mListener = listener;
    }

    public float getRatingStarCount() {
        return ratingStarCount;
    }
}
