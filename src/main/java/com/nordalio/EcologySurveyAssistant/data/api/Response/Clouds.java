package com.nordalio.EcologySurveyAssistant.data.api.Response;

/**
 * The "clouds" block: cloud cover in %.
 */
public class Clouds {

    /**
     * Stays 0 when the answer has no "all" field.
     */
    private int all;

    public int getAll() {
        return all;
    }
}
