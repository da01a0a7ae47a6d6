package com.solvivex.reservoirmanage.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.solvivex.reservoirmanage.app.AppManager;
import com.solvivex.reservoirmanage.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Base of the plain screens: registers with AppManager and cancels the screen's requests when it
 * is destroyed.
 */
public class BaseActivity extends Activity {

    protected Context ctx = this;
    /**
     * Calls started by this screen; subclasses add them so none answers after onDestroy.
     */
    protected List<Call<BaseResponse>> requests = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        for (Call<BaseResponse> call : requests) {
            // A call may be null when the request could not be built.
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        requests.clear();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
