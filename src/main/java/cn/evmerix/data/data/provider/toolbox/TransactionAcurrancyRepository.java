/*
 * Fetches TransactionAcurrancy entries one page at a time from the API and delivers them without
 * blocking to the supplied list callback.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.TransactionAcurrancyBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.TransactionAcurrancyApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class TransactionAcurrancyRepository extends BaseRepository {

    public void getTransactionAcurrancyList(String nameEn, int page, int limit, DataListCallBack<TransactionAcurrancyBean> callBack) {
        Call<ApiResponseListBean<TransactionAcurrancyBean>> call = TransactionAcurrancyApi.getInstance().getTransactionAcurrancyList(nameEn, page, limit);
        // The call goes to the base repository first and is then enqueued; each invocation creates
        // a new Call because a Retrofit call can run only once.
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(callBack));
    }
}
