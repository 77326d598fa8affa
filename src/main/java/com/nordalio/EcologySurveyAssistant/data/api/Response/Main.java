package com.nordalio.EcologySurveyAssistant.data.api.Response;

/**
 * The "main" block: temperature in the units asked for, humidity in % and pressure in hPa.
 */
public class Main {

    /**
     * Gson leaves any field missing from the JSON at 0.
     */
    private float temp;
    private int humidity;
    private float pressure;

    public float getTemp() {
        return temp;
    }

    public int getHumidity() {
        return humidity;
    }

    public float getPressure() {
        return pressure;
    }
}
