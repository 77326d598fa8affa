/*
 * Builds a presenter on each get by pulling one value from each of four service providers and
 * passing them to the module's presenter method. The factory itself keeps nothing between calls.
 * In the component it sits inside a ScopedProvider, which is what makes the presenter a single
 * instance there.
 */
package com.nordalio.EcologySurveyAssistant.ui.activity.module;

import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationFoundResponder;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationNotifier;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationService;
import com.nordalio.EcologySurveyAssistant.data.api.WeatherApi.WeatherService;
import com.nordalio.EcologySurveyAssistant.ui.activity.presenter.CurrentLocationWeatherActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentLocationWeatherActivityModule_ProvideCurrentLocationWeatherActivityPresenterFactory implements Factory<CurrentLocationWeatherActivityPresenter> {
  private final CurrentLocationWeatherActivityModule module;

  /**
   * Each provider is queried anew on every get, so its own caching decides whether the services
   * repeat.
   */
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<WeatherService> weatherServiceProvider;

  private final Provider<LocationNotifier> locationNotifierProvider;

  private final Provider<LocationFoundResponder> locationFoundResponderProvider;

  public CurrentLocationWeatherActivityModule_ProvideCurrentLocationWeatherActivityPresenterFactory(CurrentLocationWeatherActivityModule module, Provider<LocationService> locationServiceProvider, Provider<WeatherService> weatherServiceProvider, Provider<LocationNotifier> locationNotifierProvider, Provider<LocationFoundResponder> locationFoundResponderProvider) {  
    this.module = module;
    this.locationServiceProvider = locationServiceProvider;
    this.weatherServiceProvider = weatherServiceProvider;
    this.locationNotifierProvider = locationNotifierProvider;
    this.locationFoundResponderProvider = locationFoundResponderProvider;
  }

  @Override
  public CurrentLocationWeatherActivityPresenter get() {  
    // Arguments are evaluated left to right: location service, weather service, notifier, then
    // responder. A null rejected by any of these providers throws before the module is called.
    CurrentLocationWeatherActivityPresenter provided = module.provideCurrentLocationWeatherActivityPresenter(locationServiceProvider.get(), weatherServiceProvider.get(), locationNotifierProvider.get(), locationFoundResponderProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }  
    return provided;
  }

  /**
   * Stores the arguments as given without null checks; a null provider or module throws only when
   * get runs.
   */
  public static Factory<CurrentLocationWeatherActivityPresenter> create(CurrentLocationWeatherActivityModule module, Provider<LocationService> locationServiceProvider, Provider<WeatherService> weatherServiceProvider, Provider<LocationNotifier> locationNotifierProvider, Provider<LocationFoundResponder> locationFoundResponderProvider) {  
    return new CurrentLocationWeatherActivityModule_ProvideCurrentLocationWeatherActivityPresenterFactory(module, locationServiceProvider, weatherServiceProvider, locationNotifierProvider, locationFoundResponderProvider);
  }
}
