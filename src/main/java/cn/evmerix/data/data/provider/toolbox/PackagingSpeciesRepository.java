/*
 * Fetches packaging species entries page by page from the API and hands the results to the
 * caller's list callback once the asynchronous request completes.
 */
package cn.evmerix.data.data.provider.toolbox;

import cn.evmerix.data.data.bean.toolbox.PackagingSpeciesBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.toolbox.PackagingSpeciesApi;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import retrofit2.Call;

public class PackagingSpeciesRepository extends BaseRepository {

    /**
     * Returns before the request finishes; page and limit are forwarded unchecked.
     */
    public void getPackagingSpeciesList(String nameEn, int page, int limit, DataListCallBack<PackagingSpeciesBean> callBack) {
        Call<ApiResponseListBean<PackagingSpeciesBean>> call = PackagingSpeciesApi.getInstance().getPackagingSpeciesList(nameEn, page, limit);
        addApiCall(call);
        call.enqueue(new ApiListCallBack<>(callBack));
    }
}
