package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

import dagger.internal.Factory;

/**
 * Factory for the module's LocationService. Singleton behaviour depends on the ScopedProvider
 * wrapping it.
 */
public final class LocationServiceModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final LocationServiceModule module;

  public LocationServiceModule_ProvideLocationServiceFactory(LocationServiceModule module) {  
    this.module = module;
  }

  @Override
  public LocationService get() {  
    LocationService provided = module.provideLocationService();
    // A null from the provides method breaks its non-null contract and fails here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LocationService> create(LocationServiceModule module) {  
    return new LocationServiceModule_ProvideLocationServiceFactory(module);
  }
}
