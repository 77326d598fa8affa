/*
 * Wraps provideOkHttpClient as a Dagger Factory: each get() calls the module method and returns
 * its client, and a null result throws.
 */
package com.nordalio.EcologySurveyAssistant.data.api.WeatherApi;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

public final class WeatherServiceModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final WeatherServiceModule module;

  public WeatherServiceModule_ProvideOkHttpClientFactory(WeatherServiceModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // The factory holds no cached instance, so each get() builds a new client; the @Singleton
    // reuse does not happen in this class.
    OkHttpClient provided = module.provideOkHttpClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(WeatherServiceModule module) {
    return new WeatherServiceModule_ProvideOkHttpClientFactory(module);
  }
}
