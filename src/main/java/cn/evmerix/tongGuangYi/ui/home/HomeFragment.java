/*
 * Builds the home screen: a header with a message button, an image banner, and an eight-cell grid
 * of shortcuts whose first two cells show import and export prices fetched at runtime.
 * onCreateView inflates and binds the layout once and keeps the root view. initView then creates
 * the repository that both loadBanner and getFeeds call through, and wires the grid adapter and
 * click listener. onResume refetches the fees every time and retries the banner only while no
 * banner data has arrived. Grid clicks, the scan button and the search box lead to other screens,
 * several of them gated on AccountRepository.isLogin(), and a camera scan returns its text to
 * onActivityResult.
 */
package cn.evmerix.tongGuangYi.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.WebActivity;
import cn.evmerix.base.base.BaseHeadFragment;
import cn.evmerix.base.base.NotNetView;
import cn.evmerix.base.util.CommonUtil;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.home.BannerMsgBean;
import cn.evmerix.data.data.bean.home.FeedsBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.home.HomeBannerRepository;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.Constants;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.helper.DialogHelper;
import cn.evmerix.tongGuangYi.ui.MyGridView;
import cn.evmerix.tongGuangYi.ui.clients.ClientsActivity;
import cn.evmerix.tongGuangYi.ui.draft.DraftListActivity;
import cn.evmerix.tongGuangYi.ui.home.query.QueryApplyElementActivity;
import cn.evmerix.tongGuangYi.ui.home.query.QueryHSCodeActivity;
import cn.evmerix.tongGuangYi.ui.home.search.AllCountryActivity;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.CustomsActivity;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.PlaceOrderNewActivity;
import cn.evmerix.tongGuangYi.ui.order.search.OrderSearchActivity;
import cn.evmerix.tongGuangYi.ui.user.MessagerCenter;
import cn.evmerix.tongGuangYi.view.searchTextView.SearchTextView;
import cn.evmerix.view.banner.BannerView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.zxing.client.android.CaptureActivity2;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseHeadFragment {

    /**
     * Request code for the scanner activity; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int SCAN_REQUEST_CODE = 105;
    /**
     * Grid labels in cell order, parallel to ITEMIMG and to the cases in initListener. The two
     * leading entries start empty and are filled by getFeeds with the prices. getCount takes this
     * array's length of eight as the number of cells.
     */
    private static final String[] ITEMMSG = {"", "", "暂存订单","客户管理",
            "订单查询", "申报要素", "商品编码", "关区查询"};
    /**
     * Icons for the grid cells, indexed by the same position as ITEMMSG, so both arrays must keep
     * the same length and order.
     */
    private static final int[] ITEMIMG = {R.drawable.ic_import_customs_clearance_2,
            R.drawable.ic_export_declaration_2, R.drawable.ic_forecast_shut, R.drawable.ic_clients,
            R.drawable.ic_query_the_customs_declaration, R.drawable.ic_declare_elements, R.drawable.ic_hscode,
            R.drawable.ic_home_more};
    @BindView(R.id.banner)
    BannerView banner;
    private List<String> mStrings;
    private HomeBannerRepository mRepository;
    @BindView(R.id.tv_search)
    SearchTextView tvSearch;
    @BindView(R.id.grid_view)
    MyGridView mGridView;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    private GridViewAdapter gridViewAdapter;
    /**
     * True only after the banner request returned non-null data; while it is false, onResume asks
     * for the banner again.
     */
    private boolean bannerLoad=false;
    /**
     * Set only by getFeeds, with any trailing ".0" removed, and passed on by enterJKBG and
     * enterCKBG.
     */
    private String importCost;
    private String exportCost;
    /**
     * Permission flag read from preferences in enterClients: 1 opens client management, 0 shows a
     * no-permission toast.
     */
    public int customerEnable;

    public HomeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The root view is built once and kept across onCreateView calls, so binding, header setup
        // and the first data requests happen only on the first call.
        if (rootView == null) {
            View contentView = inflater.inflate(R.layout.fragment_home, null);
            rootView = setContentView(contentView);
            ButterKnife.bind(this, rootView);

            initHead();
            initView();

            // A refresh click on the base no-network view runs initView again, which creates a new
            // repository and adapter and repeats both requests.
            setNotNetRefreshListener(new NotNetView.ClickListener() {
                @Override
                public void click() {
                    initView();
                }
            });
        }

        // A reused root view may still be attached to the container from an earlier call. Android
        // lets a view have only one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    private void initHead() {
        getBaseHeadView().showTitle("通关易");
        // The message button opens the message centre only for a logged-in user and otherwise
        // shows a login toast.
        getBaseHeadView().showHeadRightImageButton(R.drawable.ic_news, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountRepository.isLogin()) {
                    MessagerCenter.start(getActivity());
                } else {
                    ToastHelper.ShowToast("请先登录", getActivity());
                }
            }
        });
    }

    private void initView() {
        // The repository must exist before loadBanner and getFeeds, which both call through it;
        // onDestroy releases it.
        mRepository = new HomeBannerRepository();

        loadBanner();

        gridViewAdapter = new GridViewAdapter();
        mGridView.setAdapter(gridViewAdapter);

        initListener();
        mStrings = new ArrayList<>();
        mStrings.add("报关");
        // getFeeds closes this progress dialog in its onComplete callback.
        showProgressDialog();
        getFeeds();
    }

    /**
     * 加载广告图片
     */
    private void loadBanner() {
        //加载广告图片
        mRepository.getHomeBanner(new DataListCallBack<BannerMsgBean>() {
            @Override
            public void onSuccess(final List<BannerMsgBean> data, boolean isHasNext) {
                // With null data the banner still starts, using a single-entry list and the same
                // indicator and default-picture resources. bannerLoad stays false, so onResume
                // tries again.
                if (data == null) {
                    bannerLoad=false;
                    List<String> emptyUrls = new ArrayList<>();
                    emptyUrls.add("");
                    banner.start(emptyUrls, R.drawable.ic_indicator_normal, R.drawable.ic_indeicator_selected, R.drawable.ic_default_picturex);
                } else {
                    bannerLoad=true;
                    List<String> urls = new ArrayList<>();
                    // One path per banner item, in list order, so a clicked page position indexes
                    // the same item in data.
                    for (int i = 0; i < data.size(); i++) {
                        urls.add(data.get(i).getPath());
                    }
                    banner.start(urls, R.drawable.ic_indicator_normal, R.drawable.ic_indeicator_selected, R.drawable.ic_default_picturex);
                    banner.setBannerClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // A web page opens only when the clicked item's url is non-empty;
                            // other clicks do nothing.
                            if (!TextUtils.isEmpty(data.get(position).getUrl())) {
                                WebActivity.open(getActivity(), data.get(position).getUrl());
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                // A failed request falls back the same way as null data and leaves bannerLoad
                // false, so the banner is retried on resume.
                bannerLoad=false;
                List<String> emptyUrls = new ArrayList<>();
                emptyUrls.add("");
                banner.start(emptyUrls, R.drawable.ic_indicator_normal, R.drawable.ic_indeicator_selected, R.drawable.ic_default_picturex);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取费率
     */
    private void getFeeds() {
        mRepository.getFeeds(new DataListCallBack<FeedsBean>() {

            @Override
            public void onSuccess(List<FeedsBean> data, boolean isHasNext) {
                // Expects at least two entries, and the export field of the first entry decides
                // which entry is which price. For example, if data.get(0).export is 0, entry 0
                // becomes exportCost and label slot 1, and entry 1 becomes importCost and slot 0.
                if (data != null) {
                    if (data.get(0).export == 0) {
                        // Slots 0 and 1 of the shared label array are overwritten with the prices;
                        // a trailing ".0" is stripped, so "120.0" shows as "120". The array is static, so the
                        // prices stay in it across fragment instances.
                        ITEMMSG[0] = data.get(1).cost.replaceAll("\\.0$", "");
                        ITEMMSG[1] = data.get(0).cost.replaceAll("\\.0$", "");
                        importCost = data.get(1).cost.replaceAll("\\.0$", "");
                        exportCost = data.get(0).cost.replaceAll("\\.0$", "");
                    } else {
                        ITEMMSG[0] = data.get(0).cost.replaceAll("\\.0$", "");
                        ITEMMSG[1] = data.get(1).cost.replaceAll("\\.0$", "");
                        importCost = data.get(0).cost.replaceAll("\\.0$", "");
                        exportCost = data.get(1).cost.replaceAll("\\.0$", "");
                    }
                    // Redraws the grid so that cells 0 and 1 show the new prices.
                    gridViewAdapter.notifyDataSetChanged();
                }
            }

            // On failure the labels and prices keep whatever values they held before.
            @Override
            public void onError(ApiErrorBean response) {

            }

            @Override
            public void onComplete() {
                // Closes the dialog opened by initView.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 动态设置GridView的高度
     */
    private void setGridViewHeight(GridViewAdapter gridViewAdapter) {
        int row = (int) (gridViewAdapter.getCount() / 3 + 0.5f);
        //Item间Padding距离
        int gridViewHeight = ((int) CommonUtil.convertDpToPixel(8f, getActivity())) * (row + 1);
        for (int i = 0; i < row; i++) {
            //获取GridView每一个Item的实例
            View item = gridViewAdapter.getView(i, null, mGridView);
            //设置测量高度
            item.measure(0, 0);
            //累加每个Item的高度
            gridViewHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = mGridView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = gridViewHeight;
        mGridView.setLayoutParams(params);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fees are fetched on every resume, including the first one right after initView, so the
        // displayed prices are requested again each time the screen comes back.
        getFeeds();
        if (!bannerLoad){
            loadBanner();
        }
    }

    private void initListener() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of ITEMMSG and ITEMIMG. Cells 0 and 1 are the two
                // price cells, leading to import and export ordering; 2 is drafts, 3 clients, 4
                // order search, 5 declaration elements, 6 commodity code query and 7 customs
                // query.
                switch (position) {
                    case 0:
                        //报关
                        enterJKBG();
                        break;
                    case 1:
                        enterCKBG();
                        break;
                    case 2:
                        //暂存订单
                        enterYBG();
                        break;
                    case 3:
                        //客户管理
                        enterClients();
                        break;
                    case 4:
                        enterCXBG();
                        break;
                    case 5:
                        enterSBYS();
                        break;
                    case 6:
                        enterHscodeCX();
                        break;
                    case 7:
                        //关区查询
                        CustomsActivity.start(getActivity(), CustomsActivity.Type_Customs, true);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void enterHscodeCX() {
        // Opens the commodity code query with an empty initial value; this entry and the other
        // query entries need no login.
        QueryHSCodeActivity.start(getActivity(),"",true);
    }

    private void enterClients() {
        if (AccountRepository.isLogin()) {
            // The flag is read fresh from the "loginUser" preferences on each click and defaults
            // to -1 when absent. Any value other than 0 or 1, including that default, leaves the
            // click with no effect.
            customerEnable=getActivity().getSharedPreferences("loginUser",Context.MODE_PRIVATE).getInt("customerEnable",-1);
            if (customerEnable==0){
                ToastHelper.ShowToast("您没有权限",getActivity());
            }else if (customerEnable==1){
                ClientsActivity.start(getActivity());
            }

        }else {
            // Users who are not logged in get the dialog from DialogHelper instead of the screen.
            DialogHelper.create(getActivity());
        }
    }

    private void enterSBYS() {
        QueryApplyElementActivity.start(getActivity(),"",true);
    }

    private void enterCXBG() {
        startActivity(new Intent(getActivity(), OrderSearchActivity.class));
    }

    private void enterYBG() {
        // The draft list opens only for a logged-in user; otherwise the same login dialog is
        // shown.
        if (AccountRepository.isLogin()) {
            startActivity(new Intent(getActivity(), DraftListActivity.class));
        }else {
            DialogHelper.create(getActivity());
        }
    }

    private void enterCKBG() {
        if (AccountRepository.isLogin()) {
            // Passes Constants.Export and the export price; the price is null if the fees have not
            // loaded yet.
            PlaceOrderNewActivity.start(getActivity(), Constants.Export, null, exportCost);
        }else {
            DialogHelper.create(getActivity());
        }

    }

    private void enterJKBG() {
        if (AccountRepository.isLogin()) {
            // Passes Constants.Import and the import price; the price is null if the fees have not
            // loaded yet.
            PlaceOrderNewActivity.start(getActivity(), Constants.Import, null, importCost);
        }else {
            DialogHelper.create(getActivity());
        }
    }

    // 扫描用--------------------------------

    @OnClick({R.id.scanView, R.id.tv_search})
    public void onClick(View view) {
        // ButterKnife binds this to the scan button and the search box; the search box opens the
        // search screen directly, without a login check.
        switch (view.getId()) {
            case R.id.scanView:
                scan();
                break;
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), AllCountryActivity.class));
                break;
            default:
                break;
        }
    }

    private void scan() {
        // Runtime camera permission exists only above API 22, so older devices start the scanner
        // straight away.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // The permission is requested through the host activity with request code 110;
                // this branch does not open the scanner itself.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                        110);
            } else {
                startScanActivity();
            }
        } else {
            startScanActivity();
        }
    }

    private void startScanActivity() {
        Intent i = new Intent(getContext(), CaptureActivity2.class);
        // An extra read by the capture activity; its result comes back to onActivityResult under
        // SCAN_REQUEST_CODE.
        i.putExtra("use_defualt_isbn_activity", true);
        startActivityForResult(i, SCAN_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the scanner request are handled here; every result is first
        // passed to the base class by the call above.
        if (resultCode == Activity.RESULT_OK && SCAN_REQUEST_CODE == requestCode) {
            String code = data.getStringExtra("CaptureIsbn");
            if (!TextUtils.isEmpty(code)) {
                // Text containing a dot is rejected with a toast, and anything else goes to the
                // search screen. For example, "A1B2" opens the search and "1.5" shows the toast;
                // empty text is ignored.
                if (code.contains(".")){
                    ToastHelper.ShowToast(R.string.customs_clearance_toast,getContext());
                }else {
                    AllCountryActivity.start(getContext(),code);
                }
            }
        }
    }
    //------------------------------------------------
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the repository created in initView.
        mRepository.onDestroy();
    }

    /**
     * Holds the four child views of one grid cell so that a recycled cell needs no further view
     * lookups; it is stored as the cell view's tag.
     */
    private class GridViewHolder {


        ImageView ivItemHome;
        TextView mTvItem;
        TextView tvTextRight;
        View viewLine;

        private GridViewHolder(View view) {

            ivItemHome = (ImageView) view.findViewById(R.id.ivItemHome);
            mTvItem = (TextView) view.findViewById(R.id.tv_item);
            tvTextRight = (TextView) view.findViewById(R.id.tvTextRight);
            viewLine = (View) view.findViewById(R.id.viewLine);

        }

    }
    /**
     * Supplies one cell per ITEMMSG entry. The data lives in the static arrays, so
     * notifyDataSetChanged is enough to pick up new prices.
     */
    private class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ITEMMSG.length;
        }

        @Override
        public Object getItem(int position) {
            return ITEMMSG[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridViewHolder viewHolder;
            // New cells are inflated against the parent without being attached and get a holder as
            // their tag; recycled cells reuse the holder from that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_gridview_home_new, parent, false);
                viewHolder = new GridViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GridViewHolder) convertView.getTag();
                if (convertView != null) {
                    ViewGroup parentViewGroup = (ViewGroup) convertView.getParent();
                    if (parentViewGroup != null) {
                        parentViewGroup.removeView(convertView);
                    }
                }
            }
            viewHolder.mTvItem.setText(ITEMMSG[position]);
            getResources().getDrawable(ITEMIMG[position]);
            viewHolder.ivItemHome.setImageResource(ITEMIMG[position]);
            // The two price cells get a visible right-hand text and divider and a red label
            // colour.
            if (position == 0||position==1) {
                viewHolder.tvTextRight.setVisibility(View.VISIBLE);
                viewHolder.viewLine.setVisibility(View.VISIBLE);
                viewHolder.mTvItem.setTextColor(getResources().getColor(R.color.red1));
            }
            return convertView;
        }
    }
}
