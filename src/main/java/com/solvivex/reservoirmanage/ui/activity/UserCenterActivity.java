/*
 * Shows the signed-in account name, with a back button, an about entry and a logout entry. Logout
 * asks for confirmation; on confirm it clears the stored user, saves a logged-out state and opens
 * the login screen.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.bean.UserE;
import com.solvivex.reservoirmanage.utils.DialogUtils;
import com.solvivex.reservoirmanage.utils.JumpUtil;

public class UserCenterActivity extends BaseActivity {
    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.tv_userName)
    TextView tvUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);
        titleCenterText.setText("用户中心");
        UserE user = UserE.getUser(ctx);
        // Without a stored user, the name view keeps its layout text.
        if (user != null) {
            tvUserName.setText(user.getAccount());
        }
    }

    private void loginOut() {
        DialogUtils.getInstance().alertWarning(ctx,
                "安全退出当前用户?",
                null,
                "取消",
                "确认")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The dialog is dismissed first, then the user data and the saved login
                        // flag are cleared before the login screen is opened. This activity is not
                        // finished here.
                        sweetAlertDialog.dismiss();
                        UserE.clearData();
                        UserE.saveLoginState(ctx, false);
                        JumpUtil.jumpFromTo(ctx, LoginActivity.class);
                    }
                }).show();
    }



    /**
     * This no-argument overload handles only the back image. The overload taking a View serves the
     * about and logout entries and tells them apart by id.
     */
    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.ll_about, R.id.log_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_about:
                JumpUtil.jumpFromTo(ctx, AboutActivity.class);
                break;
            case R.id.log_out:
                loginOut();
                break;
        }
    }
}
