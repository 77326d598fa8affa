/*
 * Builds a fresh LostLocationService on every get() from the context and notifier its two
 * providers return. Nothing is cached here, so each call connects another location client and,
 * when fine-location permission is granted, registers another update listener.
 */
package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Constructor-injection factory using the two-argument constructor, which connects the client.
 */
public final class LostLocationService_Factory implements Factory<LostLocationService> {
  private final Provider<Context> contextProvider;
  private final Provider<LocationNotifier> locationNotifierProvider;

  public LostLocationService_Factory(Provider<Context> contextProvider, Provider<LocationNotifier> locationNotifierProvider) {  
    this.contextProvider = contextProvider;
    this.locationNotifierProvider = locationNotifierProvider;
  }

  @Override
  public LostLocationService get() {  
    return new LostLocationService(contextProvider.get(), locationNotifierProvider.get());
  }

  public static Factory<LostLocationService> create(Provider<Context> contextProvider, Provider<LocationNotifier> locationNotifierProvider) {  
    return new LostLocationService_Factory(contextProvider, locationNotifierProvider);
  }
}
