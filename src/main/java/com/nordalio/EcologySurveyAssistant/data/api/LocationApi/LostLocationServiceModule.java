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
   * The notifier is the singleton from LocationNotifierModule, so listeners added to the shared
   * notifier are told of new locations.
   */
  @Provides
  @Singleton
  LostLocationService provideLostLocationService(LocationNotifier locationNotifier) {
    return new LostLocationService(mContext, locationNotifier);
  }
}
