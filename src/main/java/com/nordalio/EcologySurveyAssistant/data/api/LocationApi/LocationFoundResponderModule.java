/*
 * Dagger module providing one LocationFoundResponder per component; it needs no inputs, so the
 * builder can create it by default.
 */
package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class LocationFoundResponderModule {
  public LocationFoundResponderModule() {}

  @Provides
  @Singleton LocationFoundResponder provideLocationFoundResponder() {
    return new LocationFoundResponder();
  }
}
