/*
 * Requests one page of chemical inquiry records from the remote API asynchronously and delivers
 * them to the caller's list callback instead of returning them.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.ChemicalInquiryBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.ChemicalInquiryApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class ChemicalInquiryRepository extends BaseRepository {

    public void getChemicalInquiryList(String nameCasId, int page, int size, DataListCallBack<ChemicalInquiryBean> callBack) {
        Call<ApiResponseListBean<ChemicalInquiryBean>> call = ChemicalInquiryApi.getInstance().getChemicalInquiryList(nameCasId, page, size);
        // The call is handed to the base repository before it is enqueued, so that registration
        // happens before the request can start.
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(callBack));
    }
}
