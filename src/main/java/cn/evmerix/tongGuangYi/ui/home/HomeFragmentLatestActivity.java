/*
 * Builds the home tab: a banner carousel, a six-entry shortcut grid, and import and export price
 * cards filled from a feeds request. The root view is inflated once and cached, so initView runs
 * only on the first onCreateView. Each later visible transition refetches the feeds, retries the
 * banner if it has not loaded, and scrolls back to the top. Feed costs are kept in importCost and
 * exportCost and handed to the order screen when rlImport or rlExport is tapped. Most taps check
 * AccountRepository.isLogin and show a login dialog when the user is not logged in.
 */
package cn.evmerix.tongGuangYi.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.SuperscriptSpan;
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
import cn.evmerix.tongGuangYi.ui.home.share.ShareActivity;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.CustomsActivity;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.PlaceOrderNewActivity;
import cn.evmerix.tongGuangYi.ui.order.search.OrderSearchActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.ToolboxActivity;
import cn.evmerix.tongGuangYi.ui.user.MessagerCenter;
import cn.evmerix.view.banner.BannerView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.zxing.client.android.CaptureActivity2;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentLatestActivity extends BaseHeadFragment {
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.banner)
    BannerView banner;
    @BindView(R.id.grid_view)
    MyGridView mGridView;
    // 进口报关额
    @BindView(R.id.tvImport)
    TextView mTvImport;
    // 进口新报关额
    @BindView(R.id.tvImportNew)
    TextView mTvImportNew;
    // 出口报关额
    @BindView(R.id.tvExport)
    TextView mTvExport;
    // 出口新报关额
    @BindView(R.id.tvExportNew)
    TextView mTvExportNew;

    /**
     * Labels for the grid. Index i here, ITEMIMG[i] and case i in initListener must describe the
     * same entry, so reordering one array means reordering all three.
     */
    private static final String[] ITEMMSG = {"暂存订单", "邀请有奖",
            "客户管理","商品编码","关区查询","外贸工具"};
    private static final int[] ITEMIMG = {R.mipmap.ic_forecast_shut,
            R.mipmap.ic_share,R.mipmap.ic_clients, R.mipmap.ic_hscode,R.mipmap.ic_home_more, R.mipmap.ic_toolbox};


    /**
     * Created in initView and released in onDestroy; both the banner request and the feeds request
     * go through it.
     */
    private HomeBannerRepository mRepository;
    private GridViewAdapter gridViewAdapter;
    private List<String> mStrings;
    /**
     * Current cost with a trailing ".0" stripped. It stays null until the first successful feed
     * response and is forwarded by enterJKBG (exportCost by enterCKBG).
     */
    private String importCost;
    private String exportCost;
    /**
     * Set true only by a successful non-null banner response, so onFragmentVisibleChange keeps
     * calling loadBanner after an error or a null list.
     */
    private boolean bannerLoad = false;
    /**
     * Reread from the "loginUser" preferences on each client-management tap; -1 means the key is
     * absent.
     */
    public int customerEnable;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // rootView survives view recreation, so binding, header setup and the first load happen
        // only once per fragment instance.
        if (rootView == null) {
            View view = inflater.inflate(R.layout.fragment_home_latest, null);
            rootView = setContentView(view);
            ButterKnife.bind(this, rootView);

            initHead();
            initView();
        }
        // A cached rootView may still be attached to the container from an earlier creation, and a
        // View can have only one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        // Runs on every transition to visible, not just the first, so the price cards are
        // refreshed each time the tab is shown.
        if (isVisible) {
            getFeeds();
            if (!bannerLoad) loadBanner();
            // 回到顶部
            mScrollView.smoothScrollTo(0, 0);
        }
    }


    private void initHead() {
        getBaseHeadView().showTitle("通关易");
        getBaseHeadView().showHeadRightImageButton(R.drawable.ic_news, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountRepository.isLogin())
                    MessagerCenter.start(getActivity());
                else
                    DialogHelper.create(getActivity());
            }
        });
    }

    /**
     * Order matters: mRepository must exist before loadBanner and getFeeds use it, and the adapter
     * must be set before getFeeds calls notifyDataSetChanged.
     */
    private void initView() {
        mRepository = new HomeBannerRepository();
        loadBanner();

        gridViewAdapter = new GridViewAdapter();
        mGridView.setAdapter(gridViewAdapter);

        // 设置监听事件
        initListener();

        mStrings = new ArrayList<>();
        mStrings.add("报关");

        // The dialog is shown only for this first fetch and closed in getFeeds' onComplete. Later
        // fetches from onFragmentVisibleChange call dismiss without having shown it.
        showProgressDialog();
        getFeeds();
    }

    private void loadBanner() {
        mRepository.getHomeBanner(new DataListCallBack<BannerMsgBean>() {
            @Override
            public void onSuccess(List<BannerMsgBean> data, boolean isHasNext) {

                // A null list falls back to a single empty path, so the banner still starts and
                // shows the default picture. bannerLoad stays false so that a retry happens.
                if (data == null) {
                    bannerLoad = false;

                    // 启动轮播图
                    List<String> banners = new ArrayList<String>();
                    banners.add("");
                    banner.start(banners, R.drawable.ic_indicator_normal, R.drawable.ic_indeicator_selected, R.drawable.ic_default_picturex);
                } else {
                    bannerLoad = true;

                    // 启动轮播图
                    List<String> banners = new ArrayList<String>();
                    // The path at index i comes from data.get(i), and the click listener relies on
                    // this when it looks up getUrl by position.
                    for (int i = 0; i < data.size(); i++)
                        banners.add(data.get(i).getPath());
                    banner.start(banners, R.drawable.ic_indicator_normal, R.drawable.ic_indeicator_selected, R.drawable.ic_default_picturex);
                    // 轮播图点击事件
                    banner.setBannerClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Entries with an empty URL are shown but do nothing when tapped.
                            if (!TextUtils.isEmpty(data.get(position).getUrl()))
                                WebActivity.open(getActivity(), data.get(position).getUrl());
                        }
                    });
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(ApiErrorBean response) {
                // Uses the same placeholder as the null-data case, so a failed request still
                // leaves a visible banner.
                bannerLoad = false;

                // 启动轮播图
                List<String> banners = new ArrayList<String>();
                banners.add("");
                banner.start(banners, R.drawable.ic_indicator_normal, R.drawable.ic_indeicator_selected, R.drawable.ic_default_picturex);
            }
        });
    }

    // 获取进口出口货值
    private void getFeeds() {
        mRepository.getFeeds(new DataListCallBack<FeedsBean>() {
            @Override
            public void onSuccess(List<FeedsBean> data, boolean isHasNext) {
                if (data != null && data.size() >= 2) {
                    // The two feed entries come in either order. The export flag on entry 0
                    // decides which one is the import and which the export. Both branches read
                    // get(0) and get(1), so a list with fewer than two entries is skipped.
                    if (data.get(0).export==0) {
                        // 进口货值
                        mTvImport.setText(buildFeeds(String.format("%s%s", Html.fromHtml("&yen"),
                                data.get(1).oldCost.replaceAll("\\.0$", ""))
                                , data.get(1).oldCost.replaceAll("\\.0$", "")));
                        // 出口货值
                        mTvExport.setText(buildFeeds(String.format("%s%s", Html.fromHtml("&yen"),
                                data.get(0).oldCost.replaceAll("\\.0$", ""))
                                , data.get(0).oldCost.replaceAll("\\.0$", "")));
                        // 进口新货值
                        mTvImportNew.setText(String.format("%s%s", Html.fromHtml("&yen"),
                                data.get(1).cost.replaceAll("\\.0$", "")));
                        // 出口新货值
                        mTvExportNew.setText(String.format("%s%s", Html.fromHtml("&yen"),
                                data.get(0).cost.replaceAll("\\.0$", "")));
                        // Only a final ".0" is removed: "3500.0" is stored as "3500", while
                        // "3500.50" and "3500" are kept unchanged.
                        importCost = data.get(1).cost.replaceAll("\\.0$", "");
                        exportCost = data.get(0).cost.replaceAll("\\.0$", "");
                    } else {
                        // 进口货值
                        mTvImport.setText(buildFeeds(String.format("%s%s", Html.fromHtml("&yen"),
                                data.get(0).oldCost.replaceAll("\\.0$", ""))
                                , data.get(0).oldCost.replaceAll("\\.0$", "")));
                        // 出口货值
                        mTvExport.setText(buildFeeds(String.format("%s%s", Html.fromHtml("&yen"),
                                data.get(1).oldCost.replaceAll("\\.0$", ""))
                                , data.get(1).oldCost.replaceAll("\\.0$", "")));
                        // 进口新货值
                        mTvImportNew.setText(String.format("%s%s", Html.fromHtml("&yen"),
                                data.get(0).cost.replaceAll("\\.0$", "")));
                        // 出口新货值
                        mTvExportNew.setText(String.format("%s%s", Html.fromHtml("&yen"),
                                data.get(1).cost.replaceAll("\\.0$", "")));
                        importCost = data.get(0).cost.replaceAll("\\.0$", "");
                        exportCost = data.get(1).cost.replaceAll("\\.0$", "");
                    }

                    gridViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete() {
                // Closes the progress dialog opened by initView, including when the list is too
                // short to display.
                dismissProgressDialog();
            }

            @Override
            public void onError(ApiErrorBean response) {
            }
        });
    }

    // 修改中间货值样式
    private SpannableString buildFeeds(String original, String oldFeeds) {
        SpannableString sStr;
        if (original == null || "".equals(original.trim())
                || oldFeeds == null || "".equals(oldFeeds.trim()))
            sStr = new SpannableString("");
        else {
            int originalStart = original.indexOf(oldFeeds);
            int originalEnd = originalStart + oldFeeds.length();
            if (originalStart == -1)
                sStr = new SpannableString("");
            else {
                // The start moves back one place so that the currency prefix before the number is
                // struck as well. Example: original "¥1200" with oldFeeds "1200" gives indexOf 1
                // and end 5, so the span runs from 0 to 5 and covers the whole text.
                originalStart = originalStart - 1;
                sStr = new SpannableString(original);
                sStr.setSpan(new StrikethroughSpan(), originalStart, originalEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return sStr;
    }

    /**
     * Styles a price string. The oldFeeds range gets a strikethrough, and the newFeeds range gets
     * a red colour, a 30dp size and superscript. Each range is widened one character to the left.
     * getFeeds passes the same value for oldFeeds and newFeeds, so all four spans cover the same
     * text. A blank argument or a value not found yields an empty string.
     */
    private SpannableString buildFeeds(String original, String oldFeeds, String newFeeds) {
        SpannableString sStr;
        if (original == null || "".equals(original.trim())
                || oldFeeds == null || "".equals(oldFeeds.trim())
                || newFeeds == null || "".equals(newFeeds.trim()))
            sStr = new SpannableString("");
        else {
            int originalStart = original.indexOf(oldFeeds);
            int originalEnd = originalStart + oldFeeds.length();
            int nowStart = original.indexOf(newFeeds);
            int nowEnd = nowStart + newFeeds.length();
            if (originalStart == -1)
                sStr = new SpannableString("");
            else if (nowStart == -1)
                sStr = new SpannableString("");
            else {
                // Same widening as the two-argument overload. With "¥800" and "800" found at index
                // 1, both ranges become 0 to 4 and include the prefix.
                originalStart = originalStart - 1;
                nowStart = nowStart - 1;
                sStr = new SpannableString(original);
                // 设置删除线
                sStr.setSpan(new StrikethroughSpan(), originalStart, originalEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // 设置新货值颜色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#e23a3a"));
                // 设置文字大小（dp）
                AbsoluteSizeSpan sizeSpan1=new AbsoluteSizeSpan(30,true);
                SuperscriptSpan superscriptSpan = new SuperscriptSpan();
                sStr.setSpan(colorSpan, nowStart, nowEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sStr.setSpan(sizeSpan1, nowStart, nowEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // 上标
                sStr.setSpan(superscriptSpan, nowStart, nowEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return sStr;
    }

    private void initListener() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow ITEMMSG: drafts, invitation reward, clients, commodity codes,
                // customs-area query and trade tools. Positions 3, 4 and 5 open their screens
                // without a login check.
                switch (position) {
                    case 0:
                        enterYBG();
                        break;
                    case 1:
                        share();
                        break;
                    case 2:
                        enterClients();
                        break;
                    case 3:
                        enterHscodeCX();
                        break;
                    case 4:
                        CustomsActivity.start(getActivity(), CustomsActivity.Type_Customs, true);
                        break;
                    case 5:
                        ToolboxActivity.start(getActivity());
                        break;
                }
            }
        });
    }

    private void share() {
        if (AccountRepository.isLogin())
            ShareActivity.start(getActivity());
        else
            DialogHelper.create(getActivity());
    }

    // 客户管理
    private void enterClients() {
        if (AccountRepository.isLogin()) {
            // Read on every tap, so a change to the stored flag takes effect without restarting.
            // Only 0 (toast, no permission) and 1 (open clients) act; any other value, including
            // the -1 default, does nothing.
            customerEnable = getActivity().getSharedPreferences("loginUser", Context.MODE_PRIVATE).getInt("customerEnable", -1);
            if (customerEnable == 0) {
                ToastHelper.ShowToast("您没有权限", getActivity());
            } else if (customerEnable == 1) {
                ClientsActivity.start(getActivity());
            }
        } else
            DialogHelper.create(getActivity());

    }

    // 商品编码
    private void enterHscodeCX() {
        QueryHSCodeActivity.start(getActivity(), "", true);
    }

    // 申报要素
    private void enterSBYS() {
        QueryApplyElementActivity.start(getActivity(), "", true);
    }

    // 查询报关 订单状态查询
    private void enterCXBG() {
        startActivity(new Intent(getActivity(), OrderSearchActivity.class));
    }

    // 暂存
    private void enterYBG() {
        if (AccountRepository.isLogin()) {
            startActivity(new Intent(getActivity(), DraftListActivity.class));
        } else
            DialogHelper.create(getActivity());
    }

    // 出口报关
    private void enterCKBG() {
        // exportCost is still null if no feed has loaded yet and is passed on as it is.
        if (AccountRepository.isLogin())
            PlaceOrderNewActivity.start(getActivity(), Constants.Export, null, exportCost);
        else
            DialogHelper.create(getActivity());
    }

    // 进口报关
    private void enterJKBG() {
        // importCost is still null if no feed has loaded yet and is passed on as it is.
        if (AccountRepository.isLogin())
            PlaceOrderNewActivity.start(getActivity(), Constants.Import, null, importCost);
        else
            DialogHelper.create(getActivity());
    }

    /**
     * Bound by ButterKnife in onCreateView. Each id maps to one action, and rlImport and rlExport
     * start import and export orders carrying the last fetched cost.
     */
    @OnClick({R.id.scanView, R.id.tv_search, R.id.rlImport, R.id.rlExport})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scanView:
                scan();
                break;
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), AllCountryActivity.class));
                break;
            case R.id.rlImport:
                enterJKBG();
                break;
            case R.id.rlExport:
                enterCKBG();
                break;
        }
    }


    /**
     * Used both in startScanActivity and in onActivityResult, so the scanner's reply can be told
     * apart from other results.
     */
    private static final int SCAN_REQUEST_CODE = 105;

    private void scan() {
        // Runtime camera permission applies only above API 22; older versions hold it from install
        // and go straight to scanning. When permission is missing, the request is made with code
        // 110 and no scan starts in this call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                                Manifest.permission.CAMERA},
                        110);
            } else {
                startScanActivity();
            }
        } else {
            startScanActivity();
        }
    }

    private void startScanActivity() {
        Intent intent = new Intent(getContext(), CaptureActivity2.class);
        intent.putExtra("use_defualt_isbn_activity", true);
        startActivityForResult(intent, SCAN_REQUEST_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results for other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SCAN_REQUEST_CODE) {
                String isbn = data.getStringExtra("CaptureIsbn");
                if (!TextUtils.isEmpty(isbn)) {
                    // A scanned value containing a dot shows the clearance toast instead of a
                    // search. Anything else, for example "123456", opens AllCountryActivity with
                    // that value.
                    if (isbn.contains(".")) {
                        ToastHelper.ShowToast(R.string.customs_clearance_toast, getContext());
                    } else
                        AllCountryActivity.start(getContext(), isbn);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the repository created in initView after the base class has run its own
        // teardown.
        mRepository.onDestroy();
    }

    /**
     * Cell count and content come only from ITEMMSG and ITEMIMG, so the two arrays must keep the
     * same length.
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

            // A new cell gets a holder stored in its tag. A recycled cell reuses that holder and
            // skips the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_gridview_home_latest, parent, false);

                viewHolder = new GridViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GridViewHolder) convertView.getTag();
                if (convertView != null) {
                    ViewGroup parentViewGroup = (ViewGroup) convertView.getParent();
                    if (parentViewGroup != null)
                        parentViewGroup.removeView(convertView);
                }
            }

            // Visibility is set in both branches because a recycled cell may still show the badge
            // left from position 1.
            if(position==1){
                viewHolder.mTvSubscript.setVisibility(View.VISIBLE);
                viewHolder.mTvSubscript.setText("赢奖金");
            }else{
                viewHolder.mTvSubscript.setVisibility(View.GONE);
            }

            viewHolder.mTvItem.setText(ITEMMSG[position]);
            viewHolder.mIvItem.setImageResource(ITEMIMG[position]);

            return convertView;
        }

    }

    // item样式
    private class GridViewHolder {
        ImageView mIvItem;
        TextView mTvItem;

        TextView mTvSubscript;

        private GridViewHolder(View itemView) {
            mIvItem = (ImageView) itemView.findViewById(R.id.ivItem);
            mTvItem = (TextView) itemView.findViewById(R.id.tvItem);
            mTvSubscript = (TextView) itemView.findViewById(R.id.tvSubscript);
        }
    }
}
