package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class LocationServiceModule {

  private final Context mContext;

  public LocationServiceModule(Context context) {
    mContext = context;
  }

  /**
   * Builds a LostLocationService with the one-argument constructor, which connects to the location
   * client and starts updates when permission is held.
   */
  @Provides
  @Singleton
  LocationService provideLocationService() {
    LostLocationService lostLocationService = new LostLocationService(mContext);
    return new LocationService(lostLocationService);
  }
}
