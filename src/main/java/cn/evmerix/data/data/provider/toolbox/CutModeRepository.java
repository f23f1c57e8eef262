/*
 * Loads a paged list of cut mode entries from the API without blocking, and reports the outcome
 * through the supplied list callback.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.CutModeBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.CutModeApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class CutModeRepository extends BaseRepository {

    /**
     * The name filter, page and limit go to the API exactly as given; no range checks happen here.
     */
    public void getCutModeList(String nameEn, int page, int limit, DataListCallBack<CutModeBean> callBack) {
        Call<ApiResponseListBean<CutModeBean>> call = CutModeApi.getInstance().getCutModeList(nameEn, page, limit);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(callBack));
    }
}
