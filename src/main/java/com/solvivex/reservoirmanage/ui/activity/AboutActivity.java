/*
 * Shows the installed app's version name and the release notes of any upgrade the Beta upgrade API
 * currently holds, and lets the user ask for an upgrade check. onCreate binds the views, sets the
 * title and hides the right title icon, then initView fills both text fields.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivex.reservoirmanage.R;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.update_log)
    TextView updateLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        titleCenterText.setText("关于");
        titleRightImg.setVisibility(View.INVISIBLE);
        initView();
    }

    /**
     * Reads the version name from the package manager for this app's own package; if that lookup
     * throws, the stack trace is printed and loadUpgradeInfo is skipped as well, so the update log
     * keeps its layout text.
     */
    private void initView() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName.setText(packageInfo.versionName);
            loadUpgradeInfo();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.title_left_img, R.id.checkout_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.checkout_version:
                // Nothing in this class reloads the update log after this check, so the text shown
                // stays as it was when the screen opened.
                Beta.checkUpgrade();
                break;
        }
    }

    /**
     * With no upgrade info a fixed placeholder is shown; otherwise only the newFeature text is
     * shown, followed by a newline.
     */
    private void loadUpgradeInfo() {
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo == null) {
            updateLog.setText("无升级信息");

        } else {
            StringBuilder info = new StringBuilder();
            info.append(upgradeInfo.newFeature).append("\n");

            updateLog.setText(info);
        }
    }
}
