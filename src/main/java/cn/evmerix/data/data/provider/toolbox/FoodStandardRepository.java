/*
 * Searches food standards by code, name, category and state, one page at a time, and returns the
 * matches asynchronously through a list callback.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.FoodStandardBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.FoodStandardApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class FoodStandardRepository extends BaseRepository {

    /**
     * All six filter and paging values are passed straight to the API in the same order; this
     * method applies no filtering or checks of its own.
     */
    public void getFoodStandardList(String standard, String standardName, String standardCategory, int state, int page, int size, DataListCallBack<FoodStandardBean> callBack) {
        Call<ApiResponseListBean<FoodStandardBean>> call = FoodStandardApi.getInstance().getFoodStandardList(standard, standardName, standardCategory, state, page, size);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(callBack));
    }
}
