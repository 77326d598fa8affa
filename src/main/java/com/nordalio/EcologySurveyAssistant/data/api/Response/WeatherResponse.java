package com.nordalio.EcologySurveyAssistant.data.api.Response;

import java.util.List;

/**
 * OpenWeatherMap's current weather answer, as Gson fills it; fields are named as in the JSON.
 */
public class WeatherResponse {

    private String name;
    /**
     * Gson leaves any block missing from the JSON null, and the weather list too.
     */
    private Main main;
    private List<Weather> weather;
    private Wind wind;
    private Clouds clouds;
    private Sys sys;

    public String getName() {
        return name;
    }

    public Main getMain() {
        return main;
    }

    public List<Weather> getWeather() {
        return weather;
    }

    public Wind getWind() {
        return wind;
    }

    public Clouds getClouds() {
        return clouds;
    }

    public Sys getSys() {
        return sys;
    }
}
