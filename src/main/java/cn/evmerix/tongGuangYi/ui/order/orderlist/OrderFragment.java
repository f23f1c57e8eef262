/*
 * Shows the order tab: a head bar with a search button, and a pager of four order list pages with
 * matching tabs, or a login prompt in their place when no user is signed in. The first build of
 * the view also registers the fragment on the default EventBus, and onDestroy unregisters it.
 * Visibility of the two layouts is worked out again in onResume and whenever a login or logout
 * event arrives, and both paths end in showLoginState.
 */
package cn.evmerix.tongGuangYi.ui.order.orderlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadFragment;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.event.LoginSuccessEvent;
import cn.evmerix.tongGuangYi.event.LogoutSuccessEvent;
import cn.evmerix.tongGuangYi.helper.CommonHelper;
import cn.evmerix.tongGuangYi.ui.order.search.OrderSearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单页：全部 / 进行中 / 未支付 / 待评价 四个列表；未登录时显示登录提示
 */
public class OrderFragment extends BaseHeadFragment {

    /**
     * Tab titles, read by position; they must keep the same order and count as the pages array in
     * initView.
     */
    private static final String[] TITLES = {"全部", "进行中", "未支付", "待评价"};

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.orderLayout)
    View orderLayout;
    @BindView(R.id.loginLayout)
    View loginLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // When rootView is already set, the cached view is returned and binding, EventBus
        // registration and initView are all skipped.
        if (rootView == null) {
            rootView = setContentView(inflater.inflate(R.layout.fragment_order, null));
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
            initView();
        }
        // A reused view may still be attached to its old container, and Android refuses to add a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initView() {
        getBaseHeadView().showTitle("订单");
        getBaseHeadView().showHeadRightButton("查询", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens only when CommonHelper.isLoginOrOpenLogin returns true.
                if (CommonHelper.isLoginOrOpenLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), OrderSearchActivity.class));
                }
            }
        });
        // The pages are made once here and handed out by position; FragmentPagerAdapter calls
        // getItem only for positions it has not already restored in the child fragment manager.
        final Fragment[] pages = {new AllOrderFragment(), new RunningOrderFragment(), new UnPayFragment(), new UnCommentFragment()};
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // A limit equal to the page count (4) keeps every page alive while swiping between tabs.
        viewPager.setOffscreenPageLimit(pages.length);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoginState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent event) {
        showLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LogoutSuccessEvent event) {
        showLoginState();
    }

    // 未登录时只显示登录提示
    private void showLoginState() {
        boolean isLogin = AccountRepository.isLogin();
        // The two layouts are always opposite: orderLayout shows only when logged in, loginLayout
        // only when not.
        orderLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        loginLayout.setVisibility(isLogin ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.loginButton)
    public void onClick() {
        // The returned value is ignored; only the call's side effects matter here.
        CommonHelper.isLoginOrOpenLogin(getActivity());
    }
}
