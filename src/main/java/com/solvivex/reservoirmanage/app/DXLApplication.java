/*
 * Application subclass that stores itself as a static singleton in onCreate and then sets up Bugly
 * and LeakCanary. Other classes, such as UserE, get SharedPreferences through getInstance.
 */
package com.solvivex.reservoirmanage.app;

import android.app.Application;
import android.os.Environment;

import com.solvivex.reservoirmanage.R;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

public class DXLApplication extends Application {

    private static DXLApplication instance;
    public static final String APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Returns null until onCreate has run.
     */
    public static DXLApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (instance == null) {
            instance = this;
        }

        //init bugly
        initBugly();
        //init LeakCanary
        initLeakCanary();
    }


    /**
     * Every Beta field is assigned before the Bugly.init call at the end. autoCheckUpgrade is off
     * when AppConfig.IS_DEBUG is true, and initDelay is 10 * 1000 = 10000 ms.
     */
    private void initBugly() {
        //是否自动初始化
        Beta.autoInit = true;

        //是否自动检查更新，调试版本不检查
        Beta.autoCheckUpgrade = !AppConfig.IS_DEBUG;

        //延迟10秒后检查
        Beta.initDelay = 10 * 1000;

        //设置通知栏大图标
        Beta.largeIconId = R.mipmap.sw_icon;
        //设置通知栏小图标
        Beta.smallIconId = R.mipmap.sw_icon;
        //设置更新对话框首页顶部图片
        Beta.defaultBannerId = R.mipmap.sw_icon;
        //设置APK的存储路径
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = true;
        //init
        Bugly.init(getApplicationContext(), APP_ID, false);
    }

    private void initLeakCanary() {
        // Install is skipped inside LeakCanary's own analyzer process.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);
    }

}
