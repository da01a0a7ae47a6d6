package com.solvivex.reservoirmanage.http;

import com.alibaba.fastjson.JSONObject;

/**
 * The server's answer: status (HttpAPI.STATE_SUCCESS or STATE_ERROR), message, and data whose
 * "bean" is a JSONObject and whose "beanList" is a JSONArray.
 */
public class BaseResponse {

    private int status;
    private String message;
    private JSONObject data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
