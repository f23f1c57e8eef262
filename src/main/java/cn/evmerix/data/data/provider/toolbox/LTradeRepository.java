/*
 * Requests a page of LTrade entries for a given id from the API and delivers them asynchronously
 * to the caller's list callback.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.LTradeBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.LTradeApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class LTradeRepository extends BaseRepository {

    public void getLTradeList(String id, int page, int limit, DataListCallBack<LTradeBean> callBack) {
        // A new Call is built for every request, since a Retrofit Call cannot be enqueued twice.
        Call<ApiResponseListBean<LTradeBean>> call = LTradeApi.getInstance().getLTradeList(id, page, limit);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(callBack));
    }
}
