/*
 * Holds a user's real name, account and password, with static helpers that store the user as JSON
 * and a login flag as a boolean in two private SharedPreferences files. Every helper gets its
 * preferences from DXLApplication.getInstance() and ignores its Context argument, so the
 * application must already be created. Writes use commit, which blocks until the data is saved.
 */
package com.solvivex.reservoirmanage.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.app.DXLApplication;

public class UserE extends BaseEntity {

    /**
     * Static and mutable; it starts null, and nothing in this class assigns it.
     */
    public static String USERID = null;

    private String realName;
    // Read from the login answer but never written into the stored user.
    @JSONField(serialize = false)
    private String password;
    private String account;

    public static void saveUser(Context context,UserE data){
        SharedPreferences preferences = DXLApplication.getInstance().getSharedPreferences(
                Constants.SP_FILE_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A user loaded back by getUser therefore has a null password.
        String userStr = JSON.toJSONString(data,false);
        editor.putString(Constants.SP_USER_INFO_KEY,userStr);
        editor.commit();
    }

    public static UserE getUser(Context context){
        SharedPreferences preferences = DXLApplication.getInstance().getSharedPreferences(
                Constants.SP_FILE_USER, Context.MODE_PRIVATE);
        // Gets null when no user has been saved, or after clearData.
        String userStr = preferences.getString(Constants.SP_USER_INFO_KEY,null);
        return JSON.parseObject(userStr, UserE.class);

    }

    public static void saveLoginState(Context context,boolean isLogin){
        SharedPreferences preferences = DXLApplication.getInstance().getSharedPreferences(
                Constants.SP_FILE_LOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(Constants.SP_IS_LOGIN_KEY,isLogin);
        editor.commit();
    }

    public static boolean getLoginState(Context context){
        SharedPreferences preferences = DXLApplication.getInstance().getSharedPreferences(
                Constants.SP_FILE_LOGIN, Context.MODE_PRIVATE);
        // Defaults to false when the flag was never saved.
        return preferences.getBoolean(Constants.SP_IS_LOGIN_KEY,false);
    }

    /**
     * Empties only the user file; the login flag in SP_FILE_LOGIN keeps its value.
     */
    public static void clearData(){
        SharedPreferences preferences = DXLApplication.getInstance().getSharedPreferences(
                Constants.SP_FILE_USER, Context.MODE_PRIVATE);
        preferences.edit().clear().commit();
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
