/*
 * Declares the app-wide Dagger object graph: which modules supply its bindings, and the accessors
 * the rest of the app uses to get the application, weather and location services.
 * DaggerAppComponent implements these accessors. For each @Singleton binding it hands back the
 * same instance for the life of one built component.
 */
package com.nordalio.EcologySurveyAssistant;

import android.app.Application;

import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationFoundResponder;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationFoundResponderModule;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationNotifier;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationNotifierModule;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationService;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationServiceModule;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LostLocationService;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LostLocationServiceModule;
import com.nordalio.EcologySurveyAssistant.data.api.WeatherApi.WeatherService;
import com.nordalio.EcologySurveyAssistant.data.api.WeatherApi.WeatherServiceModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules= {
  AppModule.class,
  WeatherServiceModule.class,
  LocationServiceModule.class,
  LostLocationServiceModule.class,
  LocationFoundResponderModule.class,
  LocationNotifierModule.class
})
public interface AppComponent {

  // Accessors take no arguments, so every dependency of the returned object is resolved inside the
  // component from the listed modules.
  Application getApplication();

  WeatherService getWeatherService();

  LocationService getLocationService();

  LostLocationService getLostLocationService();

  LocationFoundResponder getLocationFoundResponder();

  LocationNotifier getLocationNotifier();
}
