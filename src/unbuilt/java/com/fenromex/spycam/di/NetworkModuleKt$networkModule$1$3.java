/*
 * Definition body for OkHttpClient, registered as a factory, so each call builds a new client.
 * That client retries on connection failure, uses a short connect timeout and logs requests and
 * responses in full.
 */
package com.fenromex.spycam.di;

import K3.ParametersHolder;

import N3.Scope;

import d3.Function2;

import e3.Intrinsics;
import e3.Lambda;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

final class NetworkModuleKt$networkModule$1$3 extends Lambda implements Function2 {
    public static final NetworkModuleKt$networkModule$1$3 INSTANCE = new NetworkModuleKt$networkModule$1$3();

    public NetworkModuleKt$networkModule$1$3() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }

    public final OkHttpClient invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter("$this$factory", $this$factory);
        Intrinsics.checkNotNullParameter("it", it);
        // The connect timeout is 2 seconds. Read and write timeouts keep OkHttp's defaults because
        // only the connect timeout is set.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().retryOnConnectionFailure(true).connectTimeout(2, TimeUnit.SECONDS);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response passing
        // through this client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);
        return builder.build();
    }
}
