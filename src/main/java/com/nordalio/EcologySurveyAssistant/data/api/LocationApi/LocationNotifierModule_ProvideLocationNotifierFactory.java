/*
 * Calls the module's provide method on every get() to make a LocationNotifier. DaggerAppComponent
 * wraps it in a ScopedProvider, so the component makes only one notifier.
 */
package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

import dagger.internal.Factory;

public final class LocationNotifierModule_ProvideLocationNotifierFactory implements Factory<LocationNotifier> {
  private final LocationNotifierModule module;

  public LocationNotifierModule_ProvideLocationNotifierFactory(LocationNotifierModule module) {  
    this.module = module;
  }

  @Override
  public LocationNotifier get() {  
    LocationNotifier provided = module.provideLocationNotifier();
    // A null from the module is rejected with NullPointerException, since the binding is not
    // @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LocationNotifier> create(LocationNotifierModule module) {  
    return new LocationNotifierModule_ProvideLocationNotifierFactory(module);
  }
}
