package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class LostLocationServiceModule {
  private final Context mContext;

  public LostLocationServiceModule(Context context) {
    mContext = context;
  }

  /**
   * The notifier passed in is a fresh instance, not the singleton from LocationNotifierModule, so
   * listeners added to the shared notifier are not reached from here.
   */
  @Provides
  @Singleton
  LostLocationService provideLostLocationService() {
    return new LostLocationService(mContext, new LocationNotifier());
  }
}
