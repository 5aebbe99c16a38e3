package com.zalrito.mz_seller.api;


import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one ApiService per HostType code, on the base URL ApiConstants.getHost gives for it.
 * Services are cached in a map, since the codes go above HostType.TYPE_COUNT.
 */
public class Api {
    private static final int TIME_OUT = 15;
    private static final Map<Integer, ApiService> services = new HashMap<>();

    /**
     * Synchronized so two threads asking for the same host code get a single shared service.
     */
    public static synchronized ApiService getDefault(int hostType) {
        ApiService service = services.get(hostType);
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .build();
            // Lenient parsing accepts relaxed JSON, such as unquoted names, that strict Gson
            // rejects.
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(host(ApiConstants.getHost(hostType)))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            service = retrofit.create(ApiService.class);
            services.put(hostType, service);
        }
        return service;
    }

    /**
     * With the system property api.host set (e.g. http://127.0.0.1:8080), its scheme, host and
     * port replace those of baseUrl and the path is kept; without it baseUrl is returned as is.
     */
    public static String host(String baseUrl) {
        String apiHost = System.getProperty("api.host");
        if (apiHost == null || apiHost.isEmpty())
            return baseUrl;
        HttpUrl base = HttpUrl.parse(baseUrl);
        HttpUrl to = HttpUrl.parse(apiHost);
        // If either value does not parse as a URL, baseUrl is used unchanged.
        if (base == null || to == null)
            return baseUrl;
        // A port missing from api.host becomes the scheme's default, e.g. 80 for http.
        return base.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }
}
