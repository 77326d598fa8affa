package com.nordalio.EcologySurveyAssistant;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

  /**
   * Returned as is by provideApplication; the module never creates an Application of its own.
   */
  private final Application mApplication;

  public AppModule(Application application) {
    mApplication = application;
  }

  /**
   * Singleton, so every binding that needs the Application gets the one this module was built with.
   */
  @Provides
  @Singleton
  Application provideApplication() {
    return mApplication;
  }
}
