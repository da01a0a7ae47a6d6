/*
 * Declares the three Retrofit request shapes used against the server: GET with query parameters,
 * form-encoded POST, and multipart POST. Each takes its endpoint through @Url, so any endpoint
 * name can be passed per call.
 */
package com.solvivex.reservoirmanage.http;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HttpService {

    @GET
    Call<BaseResponse> getParams(@Url String url, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST()
    Call<BaseResponse> postParams(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * File parts and text parts come in separate lists but go into the same multipart body.
     */
    @Multipart
    @POST
    Call<BaseResponse> postFiles(@Url String url, @Part List<MultipartBody.Part> fileParts, @Part List<MultipartBody.Part> textParts);

}
