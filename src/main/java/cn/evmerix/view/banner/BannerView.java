/*
 * Shows a list of image URLs in a ViewPager, with a row of dot indicators on top, and turns pages
 * on a timer while there is more than one image. start replaces the data, adapter and dots, then
 * arms the timer, and page changes update the dots. Attaching to and detaching from the window
 * re-arm and cancel the same Runnable on a main-thread Handler. Tapping a page reports its
 * position to the click listener.
 */
package cn.evmerix.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播：Glide 加载图片（地址为空或加载失败时显示默认图），底部圆点指示器，多张时自动翻页
 */
public class BannerView extends FrameLayout {

    /**
     * Delay between automatic page turns, in milliseconds.
     */
    private static final long TURN_INTERVAL = 4000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mUrls = new ArrayList<>();
    private int mNormalRes;
    private int mSelectedRes;
    private int mDefaultRes;
    private OnItemClickListener mListener;

    /**
     * Reposts itself only while there are at least two URLs. With 3 pages, page 2 wraps to (2+1)%3
     * = 0 and animates back to the first page.
     */
    private final Runnable mTurnRunnable = new Runnable() {
        @Override
        public void run() {
            if (mUrls.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mUrls.size(), true);
                mHandler.postDelayed(this, TURN_INTERVAL);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(mIndicatorLayout, params);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    private int dp(int value) {
        // Truncates toward zero; for example, 8 at density 2.75 gives 22 pixels.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * 显示一组图片地址并开始轮播
     */
    public void start(List<String> urls, int indicatorNormalRes, int indicatorSelectedRes, int defaultImageRes) {
        // Cancelling first keeps repeated start calls from stacking up timers.
        mHandler.removeCallbacks(mTurnRunnable);
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        mNormalRes = indicatorNormalRes;
        mSelectedRes = indicatorSelectedRes;
        mDefaultRes = defaultImageRes;
        // A new adapter makes the pager rebuild its pages from the new list.
        mViewPager.setAdapter(new BannerAdapter());
        mIndicatorLayout.removeAllViews();
        // With one URL or none, no dots are shown and pages do not turn automatically.
        if (mUrls.size() > 1) {
            for (int i = 0; i < mUrls.size(); i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                mIndicatorLayout.addView(dot, params);
            }
            // The new adapter starts at page 0, so the first dot is marked here.
            updateIndicator(0);
            mHandler.postDelayed(mTurnRunnable, TURN_INTERVAL);
        }
    }

    public void setBannerClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * With no dots, as for a single image, this does nothing.
     */
    private void updateIndicator(int position) {
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            ((ImageView) mIndicatorLayout.getChildAt(i)).setImageResource(i == position ? mSelectedRes : mNormalRes);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting avoids a second timer when start already posted one before
        // attach, since the Handler runs whether or not the view is attached.
        mHandler.removeCallbacks(mTurnRunnable);
        if (mUrls.size() > 1) {
            mHandler.postDelayed(mTurnRunnable, TURN_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops page turns while the view is off the window.
        mHandler.removeCallbacks(mTurnRunnable);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own ImageView, which is the object instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = mUrls.get(position);
            // An empty URL skips Glide and shows the default image; otherwise the default image
            // also serves as the placeholder and error image.
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(mDefaultRes);
            } else {
                Glide.with(container.getContext()).load(url).placeholder(mDefaultRes).error(mDefaultRes).into(imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // position is captured for each page and matches that page's index in
                        // mUrls.
                        mListener.onItemClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that the pager no longer keeps.
            container.removeView((View) object);
        }
    }
}
