package com.valmeren.student.lib.retrofit;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.teacher.network.ServiceInfo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app: the library's ServiceApi and the lesson calls (SonznApi)
 * go through it to the api host, the same one HttpClient calls. The system property
 * "teacher.server" replaces that address. The session id travels as the cookie named by
 * ServiceInfo.SESSION_ID_NAME. It is the login token: LoginActivity sets it, logout clears it,
 * and a new client starts from the token that the last login saved as TEACHER_TOKEN.
 */
public class RetrofitClient {

    private static final String BASE_URL =
            System.getProperty("teacher.server", "https://www.api-host.example/seasonapp1.0.0/");

    private static RetrofitClient instance;

    private final Retrofit retrofit;
    private ServiceApi serviceApi;
    private volatile String sessionId;

    private RetrofitClient() {
        sessionId = EasySharePreference.getPrefInstance(PLWApplication.getInstance())
                .getString("TEACHER_TOKEN", null);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String session = sessionId;
                        if (session != null) {
                            request = request.newBuilder()
                                    .header("Cookie", ServiceInfo.SESSION_ID_NAME + "=" + session)
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

    public synchronized ServiceApi getServiceApi() {
        if (serviceApi == null) {
            serviceApi = getService(ServiceApi.class);
        }
        return serviceApi;
    }

    /**
     * Sets the session sent with every later call; null sends none.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
