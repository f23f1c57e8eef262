/*
 * Declares the home page GET endpoints and caches one Service built by ApiBuild.createApi. None of
 * them takes parameters; list results come wrapped in ApiResponseListBean and the share info in
 * ApiResponseBean.
 */
package cn.evmerix.data.http.api;

import cn.evmerix.data.data.bean.home.BannerMsgBean;
import cn.evmerix.data.data.bean.home.FeedsBean;
import cn.evmerix.data.data.bean.home.GuideBean;
import cn.evmerix.data.data.bean.home.ShareInfo;
import cn.evmerix.data.http.ApiBuild;
import cn.evmerix.data.http.apiBean.ApiResponseBean;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 首页：轮播图、引导页、费用、分享信息
 */
public class HomeApi {

    public interface Service {

        /**
         * Banner entries, each with an image path and an optional link.
         */
        @GET("app/home/banner")
        Call<ApiResponseListBean<BannerMsgBean>> getHomeBanner();

        /**
         * Guide images, each read through GuideBean.getPath.
         */
        @GET("app/home/guide")
        Call<ApiResponseListBean<GuideBean>> guideList();

        @GET("app/home/feeds")
        Call<ApiResponseListBean<FeedsBean>> getFeeds();

        /**
         * Returns a single object rather than a list.
         */
        @GET("app/home/shareInfo")
        Call<ApiResponseBean<ShareInfo>> getShareInfo();
    }

    public static Service getInstance() {
        if (instance == null) {
            instance = ApiBuild.createApi(Service.class);
        }
        return instance;
    }

    public static Service instance;
}
