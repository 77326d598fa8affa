/*
 * Dagger module providing the single LocationNotifier per component, shared by both location
 * services.
 */
package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class LocationNotifierModule {
  public LocationNotifierModule() {}

  @Provides
  @Singleton
  LocationNotifier provideLocationNotifier() {
    return new LocationNotifier();
  }
}
