/*
 * Retrieves a page of PortOfdestionationBean entries filtered by English name, runs the request
 * asynchronously and reports the results through a list callback.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.PortOfdestionationBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.PortOfdestionationApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class PortOfdestionationRepository extends BaseRepository {

    public void getPortOfdestionationList(String nameEn, int page, int limit, DataListCallBack<PortOfdestionationBean> callBack) {
        Call<ApiResponseListBean<PortOfdestionationBean>> call = PortOfdestionationApi.getInstance().getPortOfdestionationList(nameEn, page, limit);
        // Passed to the base repository before enqueue, so registration always precedes the
        // request.
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(callBack));
    }
}
