/*
 * Adapts provideWeatherService to a Dagger Factory: get() takes a RestAdapter from its provider,
 * has the module create the OpenWeatherMapService from it, and throws a NullPointerException if
 * that comes back null.
 */
package com.nordalio.EcologySurveyAssistant.data.api.WeatherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class WeatherServiceModule_ProvideWeatherServiceFactory
    implements Factory<OpenWeatherMapService> {
  private final WeatherServiceModule module;

  /**
   * Asked again on each get(), so whether one adapter is shared depends on the provider passed in.
   */
  private final Provider<RestAdapter> restAdapterProvider;

  public WeatherServiceModule_ProvideWeatherServiceFactory(
      WeatherServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public OpenWeatherMapService get() {
    OpenWeatherMapService provided = module.provideWeatherService(restAdapterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OpenWeatherMapService> create(
      WeatherServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new WeatherServiceModule_ProvideWeatherServiceFactory(module, restAdapterProvider);
  }
}
