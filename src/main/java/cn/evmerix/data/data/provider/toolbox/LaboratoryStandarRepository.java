/*
 * Offers two asynchronous API lookups for laboratory standard records: an unfiltered list and a
 * PDF query by id. Both methods follow the same flow of building a call, registering it with the
 * base repository and then enqueueing it with a wrapped list callback.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.LaboratoryStandarBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.LaboratoryStandarApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class LaboratoryStandarRepository extends BaseRepository {

    public void getLaboratoryStandarList(DataListCallBack<LaboratoryStandarBean> callBack) {
        Call<ApiResponseListBean<LaboratoryStandarBean>> call = LaboratoryStandarApi.getInstance().getLaboratoryStanList();
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(callBack));
    }

    /**
     * Unlike the list method, this one takes an id and uses no paging, yet it still answers
     * through a list callback.
     */
    public void getPDFQuery(String id, DataListCallBack<LaboratoryStandarBean> callBack) {
        Call<ApiResponseListBean<LaboratoryStandarBean>> call = LaboratoryStandarApi.getInstance().getPDFQuery(id);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(callBack));
    }
}
