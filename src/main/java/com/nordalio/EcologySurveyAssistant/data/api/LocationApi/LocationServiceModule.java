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
   * Builds a LostLocationService that connects to the location client, starts updates when
   * permission is held and tells the shared notifier of new locations.
   */
  @Provides
  @Singleton
  LocationService provideLocationService(LocationNotifier locationNotifier) {
    LostLocationService lostLocationService = new LostLocationService(mContext, locationNotifier);
    return new LocationService(lostLocationService);
  }
}
