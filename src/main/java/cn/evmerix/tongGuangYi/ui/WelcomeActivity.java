/*
 * Shows a swipeable guide built from the GuideBean list passed as JSON in the EXTRAS_BEAN extra.
 * If that list is missing or empty, it goes straight to MainActivity instead. initData parses the
 * list in onCreate, and only if the activity is not already finishing does initView build one page
 * image and one indicator dot per bean. The pager adapter loads each bean's path into its image
 * when the page is instantiated. A page listener keeps the dots and the skip and go-home buttons
 * in step with the selected page, and both buttons open MainActivity and finish.
 */
package cn.evmerix.tongGuangYi.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.GsonUtil;
import cn.evmerix.data.data.bean.home.GuideBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.helper.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 引导页面
 */
public class WelcomeActivity extends BaseHeadActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    LinearLayout mTabLayout;
    @BindView(R.id.goHome)
    TextView goHome;
    @BindView(R.id.skip)
    TextView mSkip;

    /**
     * Page images, in bean order, so index i of views, tabs and beans all refer to the same page.
     */
    private ArrayList<ImageView> views;
    private ArrayList<ImageView> tabs;
    private List<GuideBean> beans;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // initData must come first: it sets beans, and when there is nothing to show it calls
        // finish(), which the isFinishing() check detects so initView never sees a null or empty
        // list.
        initData();
        // 没有引导数据时已跳转主页
        if (isFinishing()) {
            return;
        }
        initView();
    }

    private void initView() {
        // Alpha 80 out of 255 leaves the skip button's background roughly 31% opaque.
        mSkip.getBackground().setAlpha(80);
        views = new ArrayList<>();
        tabs = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            // 滑动小点
            ImageView imageViewTabs = new ImageView(this);
            // Dots are 8dp square, converted to pixels for the screen density; at density 3.0 that
            // is 24 px each way.
            imageViewTabs.setLayoutParams(new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources()
                    .getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics())));
            imageViewTabs.setImageResource(R.drawable.view_doc);
            imageViewTabs.setEnabled(i == 0 ? true : false);
            imageViewTabs.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mTabLayout.addView(imageViewTabs);
            tabs.add(imageViewTabs);

            // Spacers go only between dots, so n beans give n dots and n-1 gaps; with 3 beans the
            // row is dot, gap, dot, gap, dot.
            if (i < beans.size() - 1) {
                View view = new View(this);
                view.setLayoutParams(new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
                        .getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));

                mTabLayout.addView(view);
            }
            // 引导页
            ImageView imageView = (ImageView) getLayoutInflater().inflate(R.layout.view_welcome, null).findViewById(R.id.title);

            // The ImageView still belongs to the inflated view_welcome root, which is why
            // instantiateItem detaches it from its parent before adding it to the pager.
            views.add(imageView);

        }

        // finish() after starting MainActivity takes the guide off the back stack, so Back does
        // not return to it.
        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                finish();
            }
        });
        mSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                finish();
            }
        });
        // 创建一个适配器
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter();
        // 把适配器添加进viewpager（总结：一共4步，创建数据，创建织布机，挂上织布机，把数据给织布机去织布）
        viewPager.setAdapter(viewPagerAdapter);
        // 用来监听viewpager发生的改变动作，若发生改变，会有接下来的方法被回调
        viewPager.setOffscreenPageLimit(beans.size());
        // The offscreen limit equals the page count, so created pages stay attached. On each
        // selection only the matching dot is enabled.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // With 3 pages, position 2 shows go-home and hides skip, while positions 0 and 1
                // do the reverse.
                if (position == views.size() - 1) {
                    goHome.setVisibility(View.VISIBLE);
                    mSkip.setVisibility(View.GONE);
                } else {
                    goHome.setVisibility(View.GONE);
                    mSkip.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < beans.size(); i++) {
                    tabs.get(i).setEnabled(i == position ? true : false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        if (getIntent().getStringExtra("EXTRAS_BEAN") != null) {
            String data = getIntent().getStringExtra("EXTRAS_BEAN");
            beans = GsonUtil.fromJsonArray(data, GuideBean.class);
            // This is the only path that keeps the guide open. A missing extra, a null parse
            // result or an empty list all fall through to MainActivity.
            if (beans != null && beans.size() >= 1) return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.stand, R.anim.splash);
    }

    /**
     * The list travels as one JSON string under EXTRAS_BEAN, and initData parses it back with
     * GsonUtil.fromJsonArray.
     */
    public static void start(Context context, List<GuideBean> beans) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.putExtra("EXTRAS_BEAN", GsonUtil.objectToJson(beans));
        context.startActivity(intent);
    }

    /**
     * The pages are the prebuilt image views themselves, so isViewFromObject compares identity
     * with what instantiateItem returns.
     */
    class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can have only one parent, so it is removed from its current one before being
            // added to the pager container.
            ViewGroup parent = (ViewGroup) views.get(position).getParent();
            if (parent != null) {
                parent.removeView(views.get(position));
            }
            ImageLoaderHelper.load(WelcomeActivity.this, beans.get(position).getPath(), views.get(position));
            container.addView(views.get(position));

            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This only detaches the view; the ImageView stays in views and is reused, with its
            // image reloaded, on the next instantiateItem.
            container.removeView(views.get(position));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
