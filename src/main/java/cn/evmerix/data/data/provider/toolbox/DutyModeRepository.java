/*
 * Fetches a page of duty mode entries from the API asynchronously and reports them through the
 * given list callback.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.DutyModeBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.DutyModeApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class DutyModeRepository extends BaseRepository {

    public void getDutyModeList(String nameEn, int page, int limit, DataListCallBack<DutyModeBean> callBack) {
        Call<ApiResponseListBean<DutyModeBean>> call = DutyModeApi.getInstance().getDutyModeList(nameEn, page, limit);
        addApiCall(call);
        // ApiListCallBack wraps the caller's callback so that it can receive Retrofit's
        // asynchronous response.
        call.enqueue(new ApiListCallBack<>(callBack));
    }

}
