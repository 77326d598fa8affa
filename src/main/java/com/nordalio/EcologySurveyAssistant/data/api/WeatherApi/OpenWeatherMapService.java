package com.nordalio.EcologySurveyAssistant.data.api.WeatherApi;

import com.nordalio.EcologySurveyAssistant.data.api.Response.WeatherResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * OpenWeatherMapService is the retrofit service interface for the open weather map api
 */

public interface OpenWeatherMapService {

    // GET request to return the current weather information at a particular coordinate
    @GET("/weather")
    void getWeather(
            @Query("lat") double latitude,
            @Query("lon") double longitude,
            @Query("units") String units,
            @Query("APPID") String appid,
            Callback<WeatherResponse> callback);

}
