/*
 * Implements the activity component by wrapping each of four AppComponent getters in a provider
 * that rejects null. It feeds those providers and the module into the presenter factory, wrapped
 * so the presenter is cached per component. The activity's members injector draws on that cached
 * presenter and on the location and weather service providers. Instances come only from Builder,
 * which must receive both the module and the AppComponent before build.
 */
package com.nordalio.EcologySurveyAssistant.ui.activity.component;

import com.nordalio.EcologySurveyAssistant.AppComponent;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationFoundResponder;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationNotifier;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationService;
import com.nordalio.EcologySurveyAssistant.data.api.WeatherApi.WeatherService;
import com.nordalio.EcologySurveyAssistant.ui.activity.CurrentLocationWeatherActivity;
import com.nordalio.EcologySurveyAssistant.ui.activity.CurrentLocationWeatherActivity_MembersInjector;
import com.nordalio.EcologySurveyAssistant.ui.activity.module.CurrentLocationWeatherActivityModule;
import com.nordalio.EcologySurveyAssistant.ui.activity.module.CurrentLocationWeatherActivityModule_ProvideCurrentLocationWeatherActivityPresenterFactory;
import com.nordalio.EcologySurveyAssistant.ui.activity.presenter.CurrentLocationWeatherActivityPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerCurrentLocationWeatherActivityComponent implements CurrentLocationWeatherActivityComponent {
  /**
   * Set only in initialize; all six provider and injector fields stay null until the constructor
   * calls it.
   */
  private Provider<LocationService> getLocationServiceProvider;

  private Provider<WeatherService> getWeatherServiceProvider;

  private Provider<LocationNotifier> getLocationNotifierProvider;

  private Provider<LocationFoundResponder> getLocationFoundResponderProvider;

  private Provider<CurrentLocationWeatherActivityPresenter> provideCurrentLocationWeatherActivityPresenterProvider;

  private MembersInjector<CurrentLocationWeatherActivity> currentLocationWeatherActivityMembersInjector;

  private DaggerCurrentLocationWeatherActivityComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
     return new Builder();
  }

  /**
   * The four AppComponent providers must be assigned before the presenter factory and members
   * injector are created, because those take the field values at that point; reordering would pass
   * nulls.
   */
  private void initialize(final Builder builder) {  
    // The closure holds the builder, so the AppComponent getter is called again on every get()
    // rather than once at construction.
    this.getLocationServiceProvider = new Factory<LocationService>() {
      @Override
      public LocationService get() {  
        LocationService provided = builder.appComponent.getLocationService();
        if (provided == null) {
          // A null from the AppComponent getter fails here, at the point of use, instead of
          // reaching the presenter or the activity.
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }  
        return provided;
      }  
    };
    this.getWeatherServiceProvider = new Factory<WeatherService>() {
      @Override
      public WeatherService get() {  
        WeatherService provided = builder.appComponent.getWeatherService();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }  
        return provided;
      }  
    };
    this.getLocationNotifierProvider = new Factory<LocationNotifier>() {
      @Override
      public LocationNotifier get() {  
        LocationNotifier provided = builder.appComponent.getLocationNotifier();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }  
        return provided;
      }  
    };
    this.getLocationFoundResponderProvider = new Factory<LocationFoundResponder>() {
      @Override
      public LocationFoundResponder get() {  
        LocationFoundResponder provided = builder.appComponent.getLocationFoundResponder();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }  
        return provided;
      }  
    };
    // ScopedProvider keeps the first presenter it builds, so injection and presenter() on this
    // component share one instance while each new component builds its own.
    this.provideCurrentLocationWeatherActivityPresenterProvider = ScopedProvider.create(CurrentLocationWeatherActivityModule_ProvideCurrentLocationWeatherActivityPresenterFactory.create(builder.currentLocationWeatherActivityModule, getLocationServiceProvider, getWeatherServiceProvider, getLocationNotifierProvider, getLocationFoundResponderProvider));
    // The no-op injector comes first, so only the presenter, location service and weather service
    // providers supply the activity's fields.
    this.currentLocationWeatherActivityMembersInjector = CurrentLocationWeatherActivity_MembersInjector.create(MembersInjectors.noOp(), provideCurrentLocationWeatherActivityPresenterProvider, getLocationServiceProvider, getWeatherServiceProvider);
  }

  @Override
  public CurrentLocationWeatherActivity inject(CurrentLocationWeatherActivity activity) {  
    // Each call injects again, so repeated calls overwrite the fields. The presenter stays the
    // cached instance, while the service providers ask AppComponent anew.
    currentLocationWeatherActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public CurrentLocationWeatherActivityPresenter presenter() {  
    // The first call builds the presenter through the module; later calls return that same object.
    return provideCurrentLocationWeatherActivityPresenterProvider.get();
  }

  public static final class Builder {
    private CurrentLocationWeatherActivityModule currentLocationWeatherActivityModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * Both setters are required; calling build without either throws IllegalStateException naming
     * the missing part.
     */
    public CurrentLocationWeatherActivityComponent build() {  
      if (currentLocationWeatherActivityModule == null) {
        throw new IllegalStateException("currentLocationWeatherActivityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerCurrentLocationWeatherActivityComponent(this);
    }
  
    /**
     * Rejects null immediately, so a missing module is reported here rather than at build.
     */
    public Builder currentLocationWeatherActivityModule(CurrentLocationWeatherActivityModule currentLocationWeatherActivityModule) {  
      if (currentLocationWeatherActivityModule == null) {
        throw new NullPointerException("currentLocationWeatherActivityModule");
      }
      this.currentLocationWeatherActivityModule = currentLocationWeatherActivityModule;
      return this;
    }
  
    /**
     * Null is rejected here as well, with the exception message naming appComponent.
     */
    public Builder appComponent(AppComponent appComponent) {  
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
