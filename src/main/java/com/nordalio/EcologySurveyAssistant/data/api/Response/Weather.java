package com.nordalio.EcologySurveyAssistant.data.api.Response;

/**
 * One entry of the "weather" list: its description, i.e. "light rain", and its icon id.
 */
public class Weather {

    /**
     * Gson leaves these null when the entry lacks them.
     */
    private String description;
    private String icon;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
