/*
 * Loads the full rate list from the API in one unpaged, unfiltered asynchronous request and
 * delivers it through a list callback.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.RateBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.RateApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class RateRepository extends BaseRepository {

    /**
     * Takes no argument besides the callback, so every call requests the same list.
     */
    public void getRateList(DataListCallBack<RateBean> callBack) {
        Call<ApiResponseListBean<RateBean>> call = RateApi.getInstance().getRateList();
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(callBack));
    }
}
