/*
 * Requests a page of RegionNew entries filtered by English name and returns them asynchronously
 * through the caller's list callback.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.RegionNewBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.RegionNewApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class RegionNewRepository extends BaseRepository {

    public void getRegionNewList(String nameEn, int page, int limit, DataListCallBack<RegionNewBean> callBack) {
        Call<ApiResponseListBean<RegionNewBean>> call = RegionNewApi.getInstance().getRegionNewList(nameEn, page, limit);
        addApiCall(call);
        // The wrapped callback receives the Retrofit response later; this method returns before
        // that response arrives.
        call.enqueue(new ApiListCallBack<>(callBack));
    }
}
