/*
 * Holds the activity given at construction and hands it out as an activity-scoped binding. It
 * builds the activity's presenter from that stored activity plus the location service, weather
 * service, location notifier and location-found responder. The component supplies those four
 * services from AppComponent.
 */
package com.nordalio.EcologySurveyAssistant.ui.activity.module;

import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationFoundResponder;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationNotifier;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationService;
import com.nordalio.EcologySurveyAssistant.data.api.WeatherApi.WeatherService;
import com.nordalio.EcologySurveyAssistant.ui.activity.ActivityScope;
import com.nordalio.EcologySurveyAssistant.ui.activity.CurrentLocationWeatherActivity;
import com.nordalio.EcologySurveyAssistant.ui.activity.presenter.CurrentLocationWeatherActivityPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class CurrentLocationWeatherActivityModule {

    /**
     * Not checked for null; a null activity surfaces only when the activity binding's factory
     * rejects it.
     */
    private CurrentLocationWeatherActivity currentLocationWeatherActivity;

    public CurrentLocationWeatherActivityModule(CurrentLocationWeatherActivity currentLocationWeatherActivity) {
        this.currentLocationWeatherActivity = currentLocationWeatherActivity;
    }

    @ActivityScope
    @Provides CurrentLocationWeatherActivity provideCurrentLocationWeatherActivity() {
        return currentLocationWeatherActivity;
    }

    /**
     * The stored activity is passed first, followed by the four services in the order they were
     * received; every call builds a new presenter, and reuse depends on the component's caching.
     */
    @ActivityScope
    @Provides CurrentLocationWeatherActivityPresenter provideCurrentLocationWeatherActivityPresenter(
            LocationService locationService, WeatherService weatherService, LocationNotifier locationNotifier,
                LocationFoundResponder locationFoundResponder) {
        return new CurrentLocationWeatherActivityPresenter(
                currentLocationWeatherActivity, locationService, weatherService, locationNotifier, locationFoundResponder);
    }

}
