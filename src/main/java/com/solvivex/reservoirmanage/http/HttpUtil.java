/*
 * Builds one Retrofit HttpService on AppConfig's root URL, with fastjson converting bodies, and
 * caches it; the service is built again whenever the root URL differs from the one it was built
 * for.
 */
package com.solvivex.reservoirmanage.http;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.solvivex.reservoirmanage.app.AppConfig;

import retrofit2.Retrofit;

/**
 * Gives the Retrofit service on the server root that AppConfig names.
 */
public class HttpUtil {

    private static HttpService httpService;
    private static String serviceRootUrl;

    public static synchronized HttpService getHttpService() {
        String rootUrl = AppConfig.getRootUrl();
        // The first call builds the service, and so does any call after the root URL has changed;
        // synchronized keeps two threads from building it at the same time.
        if (httpService == null || !rootUrl.equals(serviceRootUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(rootUrl)
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .build();
            httpService = retrofit.create(HttpService.class);
            serviceRootUrl = rootUrl;
        }
        return httpService;
    }
}
