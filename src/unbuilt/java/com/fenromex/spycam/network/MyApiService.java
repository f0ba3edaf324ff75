/*
 * Declares one Retrofit GET call, sent with a JSON content-type header, that yields a BaseData of
 * UrlData from the absolute URL in its annotation.
 */
package com.fenromex.spycam.network;

import V2.d_2;

import com.fenromex.spycam.data.BaseData;
import com.fenromex.spycam.data.UrlData;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface MyApiService {
    @GET("https://apifoxmock.com/m1/PROJECT_ID-0-default/camera/url")
    @Headers({"Content-Type: application/json"})
    Object getUrl(d_2<? super BaseData<UrlData>> continuation);
}
