/*
 * Implements AppComponent by creating one provider per binding at construction time, then
 * answering each accessor with get() on the matching provider. The Builder collects module
 * instances. It creates defaults for modules with no-argument constructors and refuses to build
 * without the three modules whose constructors take an argument. initialize() then chains the
 * module factories, so each provider pulls its inputs from providers assigned before it. Providers
 * wrapped in ScopedProvider make their value on the first get() and return that value afterwards;
 * the WeatherService provider is not wrapped, so it is not cached here.
 */
package com.nordalio.EcologySurveyAssistant;

import android.app.Application;

import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationFoundResponder;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationFoundResponderModule;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationFoundResponderModule_ProvideLocationFoundResponderFactory;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationNotifier;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationNotifierModule;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationNotifierModule_ProvideLocationNotifierFactory;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationService;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationServiceModule;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationServiceModule_ProvideLocationServiceFactory;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LostLocationService;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LostLocationServiceModule;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LostLocationServiceModule_ProvideLostLocationServiceFactory;
import com.nordalio.EcologySurveyAssistant.data.api.WeatherApi.OpenWeatherMapService;
import com.nordalio.EcologySurveyAssistant.data.api.WeatherApi.WeatherService;
import com.nordalio.EcologySurveyAssistant.data.api.WeatherApi.WeatherServiceModule;
import com.nordalio.EcologySurveyAssistant.data.api.WeatherApi.WeatherServiceModule_ProvideOkHttpClientFactory;
import com.nordalio.EcologySurveyAssistant.data.api.WeatherApi.WeatherServiceModule_ProvideRestAdapterFactory;
import com.nordalio.EcologySurveyAssistant.data.api.WeatherApi.WeatherServiceModule_ProvideWeatherServiceFactory;
import com.nordalio.EcologySurveyAssistant.data.api.WeatherApi.WeatherService_Factory;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize() and only read afterwards; assignment
   * order matters because later factories capture earlier fields.
   */
  private Provider<Application> provideApplicationProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<RestAdapter> provideRestAdapterProvider;
  private Provider<OpenWeatherMapService> provideWeatherServiceProvider;
  private Provider<WeatherService> weatherServiceProvider;
  private Provider<LocationService> provideLocationServiceProvider;
  private Provider<LostLocationService> provideLostLocationServiceProvider;
  private Provider<LocationFoundResponder> provideLocationFoundResponderProvider;
  private Provider<LocationNotifier> provideLocationNotifierProvider;

  private DaggerAppComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Assigned first because the rest adapter factory below captures this field; if it were
    // assigned later, that factory would capture null and fail only when the adapter was first
    // built.
    this.provideApplicationProvider = ScopedProvider.create(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideOkHttpClientProvider = ScopedProvider.create(WeatherServiceModule_ProvideOkHttpClientFactory.create(builder.weatherServiceModule));

    // Needs the application and HTTP client providers assigned just above; both are non-null at
    // this point.
    this.provideRestAdapterProvider = ScopedProvider.create(WeatherServiceModule_ProvideRestAdapterFactory.create(builder.weatherServiceModule, provideApplicationProvider, provideOkHttpClientProvider));

    this.provideWeatherServiceProvider = ScopedProvider.create(WeatherServiceModule_ProvideWeatherServiceFactory.create(builder.weatherServiceModule, provideRestAdapterProvider));

    // Used directly, without ScopedProvider, so this component does not cache the WeatherService
    // it returns.
    this.weatherServiceProvider = WeatherService_Factory.create(provideWeatherServiceProvider);

    // Assigned before both location providers because each captures it; being scoped, one
    // LocationNotifier is shared by both location services.
    this.provideLocationNotifierProvider = ScopedProvider.create(LocationNotifierModule_ProvideLocationNotifierFactory.create(builder.locationNotifierModule));

    // The location service and lost location service providers are independent; the first get() on
    // one does not call the other's provider.
    this.provideLocationServiceProvider = ScopedProvider.create(LocationServiceModule_ProvideLocationServiceFactory.create(builder.locationServiceModule, provideLocationNotifierProvider));

    this.provideLostLocationServiceProvider = ScopedProvider.create(LostLocationServiceModule_ProvideLostLocationServiceFactory.create(builder.lostLocationServiceModule, provideLocationNotifierProvider));

    // Takes no inputs, and nothing here adds the responder to the notifier; listeners reach the
    // notifier only through LocationNotifier.addListener.
    this.provideLocationFoundResponderProvider = ScopedProvider.create(LocationFoundResponderModule_ProvideLocationFoundResponderFactory.create(builder.locationFoundResponderModule));
  }

  @Override
  public Application getApplication() {  
    // Scoped, so every call returns the one Application that AppModule provided.
    return provideApplicationProvider.get();
  }


  @Override
  public WeatherService getWeatherService() {  
    // Goes through the unscoped factory, so repeated calls are not served from a cache held by
    // this component.
    return weatherServiceProvider.get();
  }


  @Override
  public LocationService getLocationService() {  
    // The first call runs provideLocationService, which builds its own LostLocationService; that
    // connects the location client and, with fine-location permission, requests updates. Later
    // calls return the same instance.
    return provideLocationServiceProvider.get();
  }


  @Override
  public LostLocationService getLostLocationService() {  
    // The first call builds a LostLocationService separate from the one inside the
    // LocationService, so it connects and may request updates on its own.
    return provideLostLocationServiceProvider.get();
  }


  @Override
  public LocationFoundResponder getLocationFoundResponder() {  
    return provideLocationFoundResponderProvider.get();
  }


  @Override
  public LocationNotifier getLocationNotifier() {  
    // Returns the notifier both location services were given, so listeners added to it hear
    // location changes from either service.
    return provideLocationNotifierProvider.get();
  }

  /**
   * Holds module instances until build(); each setter rejects null and returns this for chaining,
   * and setting a module twice keeps the last one.
   */
  public static final class Builder {
    private AppModule appModule;
    private WeatherServiceModule weatherServiceModule;
    private LocationServiceModule locationServiceModule;
    private LostLocationServiceModule lostLocationServiceModule;
    private LocationFoundResponderModule locationFoundResponderModule;
    private LocationNotifierModule locationNotifierModule;
  
    private Builder() {  
    }
  
    /**
     * appModule, locationServiceModule and lostLocationServiceModule have no default because their
     * constructors take an argument; the other three modules are created with no-argument
     * constructors when absent.
     */
    public AppComponent build() {  
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (weatherServiceModule == null) {
        this.weatherServiceModule = new WeatherServiceModule();
      }
      if (locationServiceModule == null) {
        throw new IllegalStateException("locationServiceModule must be set");
      }
      if (lostLocationServiceModule == null) {
        throw new IllegalStateException("lostLocationServiceModule must be set");
      }
      if (locationFoundResponderModule == null) {
        this.locationFoundResponderModule = new LocationFoundResponderModule();
      }
      if (locationNotifierModule == null) {
        this.locationNotifierModule = new LocationNotifierModule();
      }
      // Each call makes a new component with its own singletons; modules defaulted above stay set
      // on this Builder for any later build.
      return new DaggerAppComponent(this);
    }
  
    /**
     * A null module fails here with NullPointerException, whereas a module never set fails in
     * build() with IllegalStateException.
     */
    public Builder appModule(AppModule appModule) {  
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  
    public Builder weatherServiceModule(WeatherServiceModule weatherServiceModule) {  
      if (weatherServiceModule == null) {
        throw new NullPointerException("weatherServiceModule");
      }
      this.weatherServiceModule = weatherServiceModule;
      return this;
    }
  
    public Builder locationServiceModule(LocationServiceModule locationServiceModule) {  
      if (locationServiceModule == null) {
        throw new NullPointerException("locationServiceModule");
      }
      this.locationServiceModule = locationServiceModule;
      return this;
    }
  
    public Builder lostLocationServiceModule(LostLocationServiceModule lostLocationServiceModule) {  
      if (lostLocationServiceModule == null) {
        throw new NullPointerException("lostLocationServiceModule");
      }
      this.lostLocationServiceModule = lostLocationServiceModule;
      return this;
    }
  
    public Builder locationFoundResponderModule(LocationFoundResponderModule locationFoundResponderModule) {  
      if (locationFoundResponderModule == null) {
        throw new NullPointerException("locationFoundResponderModule");
      }
      this.locationFoundResponderModule = locationFoundResponderModule;
      return this;
    }
  
    public Builder locationNotifierModule(LocationNotifierModule locationNotifierModule) {  
      if (locationNotifierModule == null) {
        throw new NullPointerException("locationNotifierModule");
      }
      this.locationNotifierModule = locationNotifierModule;
      return this;
    }
  }
}
