package com.nordalio.EcologySurveyAssistant.data.api.Response;

/**
 * The "sys" block: sunrise and sunset in seconds since the epoch.
 */
public class Sys {

    /**
     * Seconds, so a millisecond clock needs them times 1000.
     */
    private long sunrise;
    private long sunset;

    public long getSunrise() {
        return sunrise;
    }

    public long getSunset() {
        return sunset;
    }
}
