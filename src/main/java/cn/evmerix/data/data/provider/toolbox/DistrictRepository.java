/*
 * Requests a page of district records filtered by English name and hands them back asynchronously
 * through a list callback.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.DistrictBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.DistrictApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class DistrictRepository extends BaseRepository {

    public void getDistrictList(String nameEn, int page, int limit, DataListCallBack<DistrictBean> callBack) {
        Call<ApiResponseListBean<DistrictBean>> call = DistrictApi.getInstance().getDistrictList(nameEn, page, limit);
        // Registered with the base repository before enqueue, so registration always comes before
        // the request starts.
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(callBack));
    }
}
