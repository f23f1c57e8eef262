/*
 * Fetches one page of courier companies. It builds the ExpressApi call, registers it with
 * BaseRepository so onDestroy can cancel it, and then queues it asynchronously, with an
 * ApiListCallBack wrapping the caller's callback.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.ExpressBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.ExpressApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class ExpressRepository extends BaseRepository {

    public void getExpressList(String keyword, int page, int limit, DataListCallBack<ExpressBean> callBack) {
        Call<ApiResponseListBean<ExpressBean>> call = ExpressApi.getInstance().getExpressList(keyword, page, limit);
        // Registered before enqueue, so a destroy that happens right after this method still
        // cancels the request.
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(callBack));
    }
}
