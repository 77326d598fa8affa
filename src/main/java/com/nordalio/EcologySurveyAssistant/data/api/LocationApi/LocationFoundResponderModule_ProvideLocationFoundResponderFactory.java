/*
 * Adapts the module's provide method to Dagger's Provider interface by calling it afresh on every
 * get(). Caching for the @Singleton binding happens in the ScopedProvider that DaggerAppComponent
 * wraps around this factory, not here.
 */
package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

import dagger.internal.Factory;

public final class LocationFoundResponderModule_ProvideLocationFoundResponderFactory implements Factory<LocationFoundResponder> {
  private final LocationFoundResponderModule module;

  public LocationFoundResponderModule_ProvideLocationFoundResponderFactory(LocationFoundResponderModule module) {  
    this.module = module;
  }

  @Override
  public LocationFoundResponder get() {  
    LocationFoundResponder provided = module.provideLocationFoundResponder();
    // The binding is not marked @Nullable, so a null result becomes an immediate
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LocationFoundResponder> create(LocationFoundResponderModule module) {  
    return new LocationFoundResponderModule_ProvideLocationFoundResponderFactory(module);
  }
}
