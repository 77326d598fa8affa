package com.nordalio.EcologySurveyAssistant.data.api.Response;

/**
 * The "wind" block: speed in the units asked for.
 */
public class Wind {

    /**
     * Stays 0 when the answer has no speed.
     */
    private float speed;

    public float getSpeed() {
        return speed;
    }
}
