/*
 * Declares a paged picture request for one reservoir at a given time, with a page number and page
 * size chosen by the caller, which delivers PictureE.PictureListBean items.
 */
package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.PictureE;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

import java.util.List;

public interface SinglePicturesBiz {

    //发送获取单个水库图片请求
    void sendGetPicturesRequest(String userId, String reservoirCode, String time, int pageNum, int pageSize, OnServerResponseListener<List<PictureE.PictureListBean>> listener);
}
