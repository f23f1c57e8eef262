/*
 * Fetches destination country entries one page at a time from the API, wrapping the caller's
 * callback so that Retrofit's response can be received.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.DestinationCountryBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.DestinationCountryApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class DestinationCountryRepository extends BaseRepository {

    public void getDestinationCountryList(String nameEn, int page, int limit, DataListCallBack<DestinationCountryBean> callBack) {
        Call<ApiResponseListBean<DestinationCountryBean>> call = DestinationCountryApi.getInstance().getDestinationCountryList(nameEn, page, limit);
        addApiCall(call);
        // enqueue runs the request in the background; a Retrofit Call can be executed only once,
        // so each invocation builds a fresh call.
        call.enqueue(new ApiListCallBack<>(callBack));
    }
}
