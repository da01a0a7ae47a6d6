/*
 * Presenter contract for loading a page of all or danger reservoirs, or a page of a filtered
 * search. Both return the Retrofit Call, so the caller holds a handle it can cancel.
 */
package com.solvivex.reservoirmanage.presenter;

import com.solvivex.reservoirmanage.http.BaseResponse;

import retrofit2.Call;

public interface ReservoirListPresenter {

    Call<BaseResponse> getReservoirList(String userId, boolean isDanger, int pageIndex);

    Call<BaseResponse> getQueryReservoirList(String keyword, String userId, int city, int county, String code, int pageIndex);

    void onDestroy();
}
