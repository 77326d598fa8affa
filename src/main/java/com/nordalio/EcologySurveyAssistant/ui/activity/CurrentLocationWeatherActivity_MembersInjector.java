/*
 * Fills the @Inject fields of CurrentLocationWeatherActivity. It first hands the instance to the
 * BaseActivity injector, then assigns the presenter, the location service and the weather service
 * from their providers. A null activity throws a NullPointerException before any field is touched.
 */
package com.nordalio.EcologySurveyAssistant.ui.activity;

import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationService;
import com.nordalio.EcologySurveyAssistant.data.api.WeatherApi.WeatherService;
import com.nordalio.EcologySurveyAssistant.ui.activity.presenter.CurrentLocationWeatherActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentLocationWeatherActivity_MembersInjector
    implements MembersInjector<CurrentLocationWeatherActivity> {
  /**
   * Injects members declared on BaseActivity; it is called before the subclass fields are
   * assigned.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<CurrentLocationWeatherActivityPresenter> presenterProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<WeatherService> weatherServiceProvider;

  public CurrentLocationWeatherActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CurrentLocationWeatherActivityPresenter> presenterProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<WeatherService> weatherServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.weatherServiceProvider = weatherServiceProvider;
  }

  @Override
  public void injectMembers(CurrentLocationWeatherActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first, so members injected through BaseActivity are in place before
    // the activity's own fields are set.
    supertypeInjector.injectMembers(instance);
    // The fields are assigned directly, which works only because they are not private in the
    // activity and sit in the same package; each assignment takes a fresh get() from its provider.
    instance.presenter = presenterProvider.get();
    instance.locationService = locationServiceProvider.get();
    instance.weatherService = weatherServiceProvider.get();
  }

  /**
   * Static construction point taking the same four arguments as the constructor, in the same
   * order.
   */
  public static MembersInjector<CurrentLocationWeatherActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CurrentLocationWeatherActivityPresenter> presenterProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<WeatherService> weatherServiceProvider) {
    return new CurrentLocationWeatherActivity_MembersInjector(
        supertypeInjector, presenterProvider, locationServiceProvider, weatherServiceProvider);
  }
}
