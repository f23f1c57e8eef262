/*
 * Looks up domestic customs entries page by page through the API, and the results are delivered
 * later to the caller's list callback.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.DomesticCustomsBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.DomesticCustomsApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class DomesticCustomsRepository extends BaseRepository {

    /**
     * Nothing is returned, so callers must wait for the callback; page and limit are forwarded
     * without validation.
     */
    public void getDomesticCustomsList(String nameEn, int page, int limit, DataListCallBack<DomesticCustomsBean> callBack) {
        Call<ApiResponseListBean<DomesticCustomsBean>> call = DomesticCustomsApi.getInstance().getDomesticCustomsList(nameEn, page, limit);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(callBack));
    }

}
