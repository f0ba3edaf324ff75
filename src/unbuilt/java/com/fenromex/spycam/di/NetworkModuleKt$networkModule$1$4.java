/*
 * Definition body for Retrofit, registered as a factory that takes its base URL as injected
 * parameter 0. It reads the first value from the parameter holder, then builds a Retrofit instance
 * wired to the scope's GsonConverterFactory and OkHttpClient. Any exception, checked or not, is
 * passed through unchanged via rethrow.
 */
package com.fenromex.spycam.di;

import G3.NoParameterFoundException;

import K3.ParametersHolder;

import N3.Scope;

import Q3.ReflectUtil;

import d3.Function2;

import e3.KClass;
import e3.Intrinsics;
import e3.Lambda;
import e3.Reflection;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

final class NetworkModuleKt$networkModule$1$4 extends Lambda implements Function2 {
    public static final NetworkModuleKt$networkModule$1$4 INSTANCE = new NetworkModuleKt$networkModule$1$4();

    public NetworkModuleKt$networkModule$1$4() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }

    public final Retrofit invoke(Scope $this$factory, ParametersHolder $dstr$baseURL) {
        try {
            Intrinsics.checkNotNullParameter("$this$factory", $this$factory);
            Intrinsics.checkNotNullParameter("<name for destructuring parameter 0>", $dstr$baseURL);
            KClass stringClass = Reflection.getOrCreateKotlinClass(String.class);
            List values = $dstr$baseURL.values;
            // An empty holder fails fast. With zero values, the message reads "Can't get injected
            // parameter #0 from <holder> for type '<full String name>'" and
            // NoParameterFoundException is thrown.
            if (values.size() <= 0) {
                String message = "Can't get injected parameter #0 from " + $dstr$baseURL + " for type '" + ReflectUtil.getFullName(stringClass) + "'";
                throw new NoParameterFoundException(message);
            }
            // The value is cast without a type check, so a non-String parameter fails here with
            // ClassCastException. Any extra parameters beyond index 0 are ignored.
            String baseURL = (String) values.get(0);
            // A new OkHttpClient is resolved for each Retrofit because the client is a factory
            // entry, while the converter factory is the shared singleton.
            return new Retrofit.Builder().baseUrl(baseURL).addConverterFactory((Converter.Factory) $this$factory.get(null, null, Reflection.getOrCreateKotlinClass(GsonConverterFactory.class))).client((OkHttpClient) $this$factory.get(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class))).build();
        } catch (Throwable thrown) {
            // Catching Throwable and passing it to rethrow keeps the original exception type.
            // rethrow never returns normally, and the throw keyword only means no return statement
            // is needed after it.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T performs no check at runtime, so the original
        // throwable escapes as it is.
        throw (T) thrown;
    }
}
