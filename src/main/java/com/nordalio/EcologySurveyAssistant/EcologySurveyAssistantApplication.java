/*
 * Application subclass that builds the single AppComponent when the process starts and keeps it
 * for the process's lifetime; any Context reaches it through get().
 */
package com.nordalio.EcologySurveyAssistant;

import android.app.Application;
import android.content.Context;

import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationFoundResponderModule;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationNotifierModule;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationServiceModule;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LostLocationServiceModule;
import com.nordalio.EcologySurveyAssistant.data.api.WeatherApi.WeatherServiceModule;

public class EcologySurveyAssistantApplication extends Application {

  private AppComponent appComponent;

  /**
   * The cast throws ClassCastException if the context's application object is not this class.
   */
  public static EcologySurveyAssistantApplication get(Context context) {
    return (EcologySurveyAssistantApplication) context.getApplicationContext();
  }

  @Override public void onCreate() {
    super.onCreate();

    // All six modules are set explicitly. Both location modules get the application context, so
    // the services they build hold it rather than an Activity. Building only wires providers;
    // location clients connect when first requested.
    appComponent = DaggerAppComponent.builder().appModule(new AppModule(this))
      .weatherServiceModule(new WeatherServiceModule())
      .locationServiceModule(new LocationServiceModule(getApplicationContext()))
      .lostLocationServiceModule(new LostLocationServiceModule(getApplicationContext()))
      .locationNotifierModule(new LocationNotifierModule())
      .locationFoundResponderModule(new LocationFoundResponderModule())
      .build();
  }

  /**
   * Null until onCreate has run.
   */
  public AppComponent getAppComponent() {
    return appComponent;
  }
}
