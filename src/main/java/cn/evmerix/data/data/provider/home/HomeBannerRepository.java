/*
 * Fetches the home screen's data: banners, guide items, feeds and share info. Each method gets a
 * Retrofit Call from the HomeApi singleton, passes it to addApiCall from BaseRepository, and then
 * enqueues it asynchronously. The caller's callback is wrapped so the parsed response reaches it
 * later. The three list endpoints use ApiListCallBack over ApiResponseListBean, and share info is
 * a single object delivered through ApiCallBack.
 */
package cn.evmerix.data.data.provider.home;

import cn.evmerix.data.data.bean.home.BannerMsgBean;
import cn.evmerix.data.data.bean.home.FeedsBean;
import cn.evmerix.data.data.bean.home.GuideBean;
import cn.evmerix.data.data.bean.home.ShareInfo;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.HomeApi;
import cn.evmerix.data.http.apiBean.ApiResponseBean;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiCallBack;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class HomeBannerRepository extends BaseRepository {
    public void getHomeBanner(DataListCallBack<BannerMsgBean> dataCallBack) {
        Call<ApiResponseListBean<BannerMsgBean>> call = HomeApi.getInstance().getHomeBanner();
        // addApiCall runs before enqueue, so the base class already holds the call when the
        // request starts; this order is repeated in every method here.
        addApiCall(call);
        call.enqueue(new ApiListCallBack<BannerMsgBean>(dataCallBack));
    }

    public void guideList(DataListCallBack<GuideBean> dataCallBack) {
        Call<ApiResponseListBean<GuideBean>> call = HomeApi.getInstance().guideList();
        addApiCall(call);
        call.enqueue(new ApiListCallBack<GuideBean>(dataCallBack));
    }

    public void getFeeds(DataListCallBack<FeedsBean> dataCallBack) {
        Call<ApiResponseListBean<FeedsBean>> call = HomeApi.getInstance().getFeeds();
        addApiCall(call);
        call.enqueue(new ApiListCallBack<FeedsBean>(dataCallBack));
    }

    /**
     * This is the only non-list request in this class, so it pairs ApiResponseBean with
     * ApiCallBack and not the list types.
     */
    public void getShareInfo(DataCallBack<ShareInfo> dataCallBack) {
        Call<ApiResponseBean<ShareInfo>> call = HomeApi.getInstance().getShareInfo();
        addApiCall(call);
        call.enqueue(new ApiCallBack<ShareInfo>(dataCallBack));
    }
}
