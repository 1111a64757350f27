/*
 * Builds the Retrofit ApiService on first use, with Gson conversion and RxJava2 Observable return
 * types, and hands every later caller that same instance.
 */
package app.api;

import com.app.micai.nightvision.R;
import com.blankj.utilcode.util.Utils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求客户端，服务器地址取自字符串资源 api_base_url
 */
public final class ApiClient {
    private static ApiService service;

    /**
     * Synchronized so that two threads making the first call together cannot build two instances.
     */
    public static synchronized ApiService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(Utils.getApp().getString(R.string.api_base_url))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
