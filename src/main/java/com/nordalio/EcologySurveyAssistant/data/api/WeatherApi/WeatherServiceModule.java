/*
 * Builds the HTTP stack for weather calls as three singletons: an OkHttpClient with equal connect
 * and read timeouts, a Retrofit RestAdapter that sends requests through that client, and the
 * OpenWeatherMapService implementation created from that adapter. Dagger resolves them in that
 * order, because each provider takes the one before it as a parameter.
 */
package com.nordalio.EcologySurveyAssistant.data.api.WeatherApi;

import android.app.Application;

import com.nordalio.EcologySurveyAssistant.R;
import com.nordalio.EcologySurveyAssistant.utils.Constants;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

/**
 * Dagger module for instantiation of the RestAdapter and the OpenWeatherMapService
 */
@Module
public class WeatherServiceModule {

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient() {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Both timeouts use the same constant, so a connect or a read that stalls for longer than
        // that many seconds fails the call.
        okHttpClient.setConnectTimeout(Constants.HTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(Constants.HTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return okHttpClient;
    }

    @Provides
    @Singleton
    RestAdapter provideRestAdapter(Application application, OkHttpClient okHttpClient) {
        RestAdapter.Builder builder = new RestAdapter.Builder();
        // The base URL comes from the endpoint string resource, and relative paths such as
        // "/weather" are added to it, so changing that resource redirects every request.
        builder.setClient(new OkClient(okHttpClient)).setEndpoint(application.getString(R.string.endpoint));
        return builder.build();
    }

    @Provides
    @Singleton
    OpenWeatherMapService provideWeatherService(RestAdapter restAdapter) {
        // Retrofit builds the implementation at runtime from the annotations on the interface.
        return restAdapter.create(OpenWeatherMapService.class);
    }
}
