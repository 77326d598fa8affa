/*
 * Builds a new WeatherService on each get(), passing the OpenWeatherMapService taken from its
 * provider to the @Inject constructor.
 */
package com.nordalio.EcologySurveyAssistant.data.api.WeatherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherService_Factory implements Factory<WeatherService> {
  private final Provider<OpenWeatherMapService> openWeatherMapServiceProvider;

  public WeatherService_Factory(Provider<OpenWeatherMapService> openWeatherMapServiceProvider) {
    this.openWeatherMapServiceProvider = openWeatherMapServiceProvider;
  }

  @Override
  public WeatherService get() {
    // Unlike the module factories, this has no null check, so whatever the provider returns goes
    // straight into the constructor.
    return new WeatherService(openWeatherMapServiceProvider.get());
  }

  public static Factory<WeatherService> create(
      Provider<OpenWeatherMapService> openWeatherMapServiceProvider) {
    return new WeatherService_Factory(openWeatherMapServiceProvider);
  }
}
