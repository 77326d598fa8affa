/*
 * Backs the LostLocationService binding. Each get() takes the notifier from its provider and asks
 * the module for a new LostLocationService built with the module's context; its constructor
 * connects the location client. The component wraps this factory in a ScopedProvider, so that
 * happens once per component.
 */
package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LostLocationServiceModule_ProvideLostLocationServiceFactory implements Factory<LostLocationService> {
  private final LostLocationServiceModule module;
  private final Provider<LocationNotifier> locationNotifierProvider;

  public LostLocationServiceModule_ProvideLostLocationServiceFactory(LostLocationServiceModule module, Provider<LocationNotifier> locationNotifierProvider) {  
    this.module = module;
    this.locationNotifierProvider = locationNotifierProvider;
  }

  @Override
  public LostLocationService get() {  
    // A null from the module fails immediately with NullPointerException instead of reaching
    // callers.
    LostLocationService provided = module.provideLostLocationService(locationNotifierProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LostLocationService> create(LostLocationServiceModule module, Provider<LocationNotifier> locationNotifierProvider) {  
    return new LostLocationServiceModule_ProvideLostLocationServiceFactory(module, locationNotifierProvider);
  }
}
