package com.nordalio.EcologySurveyAssistant.data.api.WeatherApi;

import com.nordalio.EcologySurveyAssistant.data.api.Response.WeatherResponse;

import javax.inject.Inject;

import retrofit.Callback;

/**
 * WeatherService injects the singleton OpenWeatherMapService and provides a public method that
 * makes a getWeather call at a particular coordinate and add a callback to return a WeatherResponse
 * when the request has been completed.
 */

public class WeatherService {

    /**
     * Set once from the injected singleton and reused for every call.
     */
    private OpenWeatherMapService openWeatherMapService;

    @Inject
    public WeatherService(OpenWeatherMapService openWeatherMapService) {
        this.openWeatherMapService = openWeatherMapService;
    }

    /**
     * Passes every argument through unchanged, so the units string and API key reach the query as
     * given; the result or failure arrives only through the callback.
     */
    public void getWeather(double latitude, double longitude, String units, String apiKey, Callback<WeatherResponse> callback) {
        openWeatherMapService.getWeather(latitude, longitude, units, apiKey, callback);
    }
}
