/*
 * Requests one page of classification decision records, filtered by an HS code, through a Retrofit
 * call that runs asynchronously and reports back through a list callback.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.ClassificationDecisionBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.ClassificationDecisionApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class ClassificationDecisionRepository extends BaseRepository {

    /**
     * Returns immediately; results reach the caller only after ApiListCallBack receives the
     * Retrofit response.
     */
    public void getClassDecList(String hsCode, int page, int size, DataListCallBack<ClassificationDecisionBean> callBack) {
        Call<ApiResponseListBean<ClassificationDecisionBean>> call = ClassificationDecisionApi.getInstance().getClassificationDecisionList(hsCode, page, size);
        // Registered with the base repository ahead of enqueue.
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(callBack));
    }
}
