package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

import dagger.internal.Factory;

/**
 * Adapts provideLostLocationService to Factory. It has no caching of its own; the component wraps
 * it in a ScopedProvider.
 */
public final class LostLocationServiceModule_ProvideLostLocationServiceFactory implements Factory<LostLocationService> {
  private final LostLocationServiceModule module;

  public LostLocationServiceModule_ProvideLostLocationServiceFactory(LostLocationServiceModule module) {  
    this.module = module;
  }

  @Override
  public LostLocationService get() {  
    LostLocationService provided = module.provideLostLocationService();
    // Rejects null because the provides method is not @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LostLocationService> create(LostLocationServiceModule module) {  
    return new LostLocationServiceModule_ProvideLostLocationServiceFactory(module);
  }
}
