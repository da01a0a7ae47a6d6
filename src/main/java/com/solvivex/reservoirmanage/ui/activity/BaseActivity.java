package com.solvivex.reservoirmanage.ui.activity;

import com.solvivex.reservoirmanage.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Base of the plain screens: registers with AppManager like BaseFragmentActivity and cancels the
 * screen's requests when it is destroyed.
 */
public class BaseActivity extends BaseFragmentActivity {

    /**
     * Calls started by this screen; subclasses add them so none answers after onDestroy.
     */
    protected List<Call<BaseResponse>> requests = new ArrayList<>();

    @Override
    protected void onDestroy() {
        for (Call<BaseResponse> call : requests) {
            // A call may be null when the request could not be built.
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        requests.clear();
        super.onDestroy();
    }
}
