/*
 * Turns provideRestAdapter into a Dagger Factory: get() takes an Application and an OkHttpClient
 * from their providers, passes them to the module, and returns the adapter, throwing if the module
 * returns null.
 */
package com.nordalio.EcologySurveyAssistant.data.api.WeatherApi;

import android.app.Application;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class WeatherServiceModule_ProvideRestAdapterFactory implements Factory<RestAdapter> {
  private final WeatherServiceModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public WeatherServiceModule_ProvideRestAdapterFactory(
      WeatherServiceModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestAdapter get() {
    // Both providers are asked again on every call, Application first and then OkHttpClient, as
    // Java evaluates arguments left to right; if either provider throws, the module method is
    // never reached.
    RestAdapter provided = module.provideRestAdapter(applicationProvider.get(), okHttpClientProvider.get());
    // A @Provides method without @Nullable must not return null, so a null fails here with a
    // NullPointerException rather than later wherever the adapter is used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static construction point, taking the same module and providers as the constructor.
   */
  public static Factory<RestAdapter> create(
      WeatherServiceModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new WeatherServiceModule_ProvideRestAdapterFactory(module, applicationProvider, okHttpClientProvider);
  }
}
