/*
 * Constructor-injection factory for LocationService: each get() asks its provider for a
 * LostLocationService and wraps it in a new LocationService, with no caching at this level.
 */
package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationService_Factory implements Factory<LocationService> {
  private final Provider<LostLocationService> lostLocationServiceProvider;

  public LocationService_Factory(Provider<LostLocationService> lostLocationServiceProvider) {  
    this.lostLocationServiceProvider = lostLocationServiceProvider;
  }

  @Override
  public LocationService get() {  
    return new LocationService(lostLocationServiceProvider.get());
  }

  public static Factory<LocationService> create(Provider<LostLocationService> lostLocationServiceProvider) {  
    return new LocationService_Factory(lostLocationServiceProvider);
  }
}
