/*
 * Start screen that pauses briefly on a worker thread, initialises DeviceInfo and AppConfig there,
 * then hands control back through a Handler to open either the main or the login screen and finish
 * itself.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solvivex.reservoirmanage.app.AppConfig;
import com.solvivex.reservoirmanage.app.DeviceInfo;
import com.solvivex.reservoirmanage.bean.UserE;
import com.solvivex.reservoirmanage.utils.JumpUtil;

public class AppStartActivity extends Activity {

    private Handler jumpHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Handler is created on the main thread in onCreate, so handleMessage and thus
        // jumpSelect run there; only message code 1 triggers the jump.
        jumpHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    jumpSelect();            //跳转
                }
            }
        };
        // The pause and init run on their own thread, so onCreate returns and the start screen is
        // drawn; the jump waits for the message that thread sends.
        new Thread(new InitializeRunnable()).start();
    }

    private void jumpSelect() {
        // The login flag alone picks MainActivity or LoginActivity; UserE.USERID is filled from
        // the stored user first, and DebugActivity sends that value to its presenter.
        boolean isLogin = UserE.getLoginState(this);
        if (UserE.getUser(this) != null) {
            UserE.USERID = UserE.getUser(this).getAccount();
        }
        JumpUtil.jumpFromTo(this, isLogin ? MainActivity.class : LoginActivity.class);
        finish();
    }

    /**
     * 初始化数据
     */
    private class InitializeRunnable implements Runnable {

        @Override
        public void run() {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                DeviceInfo.init(getApplicationContext());
                AppConfig.init(AppStartActivity.this.getApplicationContext());
                jumpHandler.sendEmptyMessage(1);
            }
        }
    }
}
