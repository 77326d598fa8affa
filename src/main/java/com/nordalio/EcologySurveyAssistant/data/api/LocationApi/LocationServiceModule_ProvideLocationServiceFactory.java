/*
 * Backs the LocationService binding. Each get() first takes the notifier from its provider, then
 * calls the module, which builds a LocationService around a new LostLocationService. In the
 * component the notifier provider is scoped, so each call passes the same notifier.
 */
package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationServiceModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final LocationServiceModule module;
  private final Provider<LocationNotifier> locationNotifierProvider;

  public LocationServiceModule_ProvideLocationServiceFactory(LocationServiceModule module, Provider<LocationNotifier> locationNotifierProvider) {  
    this.module = module;
    this.locationNotifierProvider = locationNotifierProvider;
  }

  @Override
  public LocationService get() {  
    // The notifier is fetched before the module runs, so a first call here can also create the
    // shared notifier.
    LocationService provided = module.provideLocationService(locationNotifierProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LocationService> create(LocationServiceModule module, Provider<LocationNotifier> locationNotifierProvider) {  
    return new LocationServiceModule_ProvideLocationServiceFactory(module, locationNotifierProvider);
  }
}
