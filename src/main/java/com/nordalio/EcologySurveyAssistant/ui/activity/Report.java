package com.nordalio.EcologySurveyAssistant.ui.activity;

import com.nordalio.EcologySurveyAssistant.utils.Constants;
import com.nordalio.EcologySurveyAssistant.utils.TextUtilities;

import org.joda.time.DateTime;

/**
 * Weather report for a place and time, with helpers that format its values for display and sharing.
 */
public class Report {
    /**
     * Name of the place for which the report has been generated.
     */
    private String placeName;
    /**
     * OS Grid Reference of the location
     */
    private String oSGridRef;
    /**
     * Time when the report was created.
     */
    private DateTime now;
    /**
     * Temperature in Celsius
     */
    private float temperature;
    /**
     * Humidity in percent
     */
    private int humidity;
    /**
     * Main Weather
     */
    private String mainWeather;
    /**
     * Atmospheric Pressure
     */
    private float pressure;
    /**
     * Wind Speed in mph
     */
    private float windSpeed;
    /**
     * Time of sunrise
     */
    private DateTime sunrise;
    /**
     * Time of sunset
     */
    private DateTime sunset;
    /**
     * Icon ID for the weather condition
     */
    private String icon;
    /**
     * Percentage Cloud Cover
     */
    private int cloudCover;

    /**
     * Creates a Report Object.
     *
     * @param placeName   Name of the Place
     * @param oSGridRef   OS Grid Reference Name
     * @param now         Time and Day the Report has been created
     * @param temperature Temperature in Celsius
     * @param humidity    Humidity Level as percentage
     * @param mainWeather Main Weather description, i.e. "drizzle"
     * @param pressure    Atmospheric Pressure
     * @param windSpeed   Wind speed in mph
     * @param sunrise     Time of sunrise
     * @param sunset      Time of sunset
     * @param icon        Icon ID
     * @param cloudCover  Cloud Cover in %
     */
    public Report(String placeName, String oSGridRef, DateTime now, float temperature, int humidity, String mainWeather, float pressure,
                  float windSpeed, DateTime sunrise, DateTime sunset, String icon, int cloudCover) {

        this.placeName = placeName;
        this.oSGridRef = oSGridRef;
        this.now = now;
        this.temperature = temperature;
        this.humidity = humidity;
        this.mainWeather = mainWeather;
        this.pressure = pressure;
        this.windSpeed = windSpeed;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.icon = icon;
        this.cloudCover = cloudCover;
    }

    /**
     * Gets the Beaufort Scale enum as value for the wind speed.
     *
     * @return
     */
    public BeaufortScaleValue getBSValueFromFloat() {

        // Stays CALM for any speed below 2.24 mph, including zero and negative values.
        BeaufortScaleValue beaufortScaleValue = BeaufortScaleValue.CALM;

        // Bands are half-open, lower bound included and upper excluded, so a speed on a boundary
        // takes the higher force; 4.48 gives LIGHT_BREEZE.
        if (windSpeed >= 2.24f && windSpeed < 4.48f) {
            beaufortScaleValue = BeaufortScaleValue.LIGHT_AIR;
        } else if (windSpeed >= 4.48f && windSpeed < 8.95f) {
            beaufortScaleValue = BeaufortScaleValue.LIGHT_BREEZE;
        } else if (windSpeed >= 8.95f && windSpeed < 13.42f) {
            beaufortScaleValue = BeaufortScaleValue.GENTLE_BREEZE;
        } else if (windSpeed >= 13.42f && windSpeed < 20.13f) {
            beaufortScaleValue = BeaufortScaleValue.MODERATE_BREEZE;
        } else if (windSpeed >= 20.13f && windSpeed < 24.61f) {
            beaufortScaleValue = BeaufortScaleValue.FRESH_BREEZE;
        } else if (windSpeed >= 24.61f && windSpeed < 31.32f) {
            beaufortScaleValue = BeaufortScaleValue.STRONG_BREEZE;
        } else if (windSpeed >= 31.32f && windSpeed < 38.03f) {
            beaufortScaleValue = BeaufortScaleValue.NEAR_GALE;
        } else if (windSpeed >= 38.03f && windSpeed < 46.98f) {
            beaufortScaleValue = BeaufortScaleValue.GALE;
        } else if (windSpeed >= 46.98f && windSpeed < 55.92f) {
            beaufortScaleValue = BeaufortScaleValue.STRONG_GALE;
        } else if (windSpeed >= 55.92f && windSpeed < 64.87f) {
            beaufortScaleValue = BeaufortScaleValue.STORM;
        } else if (windSpeed >= 64.87f && windSpeed < 73.82f) {
            beaufortScaleValue = BeaufortScaleValue.VIOLENT_STORM;
        } else if (windSpeed >= 73.82f) {
            beaufortScaleValue = BeaufortScaleValue.HURRICANE;
        }
        return beaufortScaleValue;
    }

    //Rounds a temperature to the nearest half degree
    public static double roundTemperatureToHalf(float temperature) {
        // Doubling, rounding to a whole number and halving snaps to 0.5 steps; 21.3 becomes 42.6,
        // rounds to 43, returns 21.5. Math.round rounds halves up, so -0.25 gives 0.0.
        return Math.round(temperature * 2.0F) / 2.0;
    }

    public double getRoundedTemperature() {
        return roundTemperatureToHalf(this.temperature);
    }

    public String time() {
        return Constants.FULL_DATE_TIME_FORMAT.print(this.now);
    }

    public String placeName() {
        return this.placeName;
    }

    public String gridRef() {
        return this.oSGridRef;
    }

    public String temperature() {
        // Adds the double directly, so whole values keep a trailing ".0", as in "21.0°C".
        return this.getRoundedTemperature() + Constants.DEGREES_C;
    }

    public String humidity() {

        return this.humidity + Constants.PERCENT;
    }

    public String pressure() {
        return this.pressure + Constants.HECTOPASCAL;
    }

    public String windspeed() {
        return this.windSpeed + Constants.MPH;
    }

    public String windforce() {
        // The enum name becomes display text; STRONG_BREEZE turns into "strong breeze", is title
        // cased and gets its force number, giving "Strong Breeze (6)" if the title casing
        // capitalises each word.
        return TextUtilities.toTitleCase(this.getWindForce().toString().replaceAll("_", " ").toLowerCase()) + " (" + this.getWindForceValue() + ")";
    }

    public String sunRise() {
        return Constants.HOUR_MINUTE_TIME_FORMAT.print(this.sunrise);
    }

    public String sunSet() {
        return Constants.HOUR_MINUTE_TIME_FORMAT.print(this.sunset);
    }

    public String weather() {
        return TextUtilities.toTitleCase(this.mainWeather);
    }

    public String cloudcover() {
        return this.cloudCover + Constants.PERCENT;
    }

    @Override
    public String toString() {
        // Lines end with CRLF and the last has no line break; this text is what gets shared.
        return time() + Constants.NEW_LINE +
                placeName() + Constants.NEW_LINE +
                gridRef() + Constants.NEW_LINE +
                Constants.TEMP_HEADER + temperature() + Constants.NEW_LINE +
                Constants.HUMIDITY_HEADER + humidity() + Constants.NEW_LINE +
                Constants.WEATHER_HEADER + weather() + Constants.NEW_LINE +
                Constants.PRESS_HEADER + pressure() + Constants.NEW_LINE +
                Constants.CLOUD_HEADER + cloudcover() + Constants.NEW_LINE +
                Constants.WIND_SPEED_HEADER + windspeed() + Constants.NEW_LINE +
                Constants.WIND_FORCE_HEADER + windforce() + Constants.NEW_LINE +
                Constants.SUNRISE_HEADER + sunRise() + Constants.NEW_LINE +
                Constants.SUNSET_HEADER + sunSet();
    }

    public String reportSummary() {

        return placeName + " at " + Constants.FULL_DATE_TIME_FORMAT.print(this.now);
    }

    /**
     * Sets the Place Name.
     *
     * @param placeName
     */
    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    /**
     * Gets the Place Name.
     *
     * @return
     */
    public String getPlaceName() {
        return placeName;
    }

    /**
     * Sets the OS Grid Reference.
     *
     * @param oSGridRef
     */
    public void setoSGridRef(String oSGridRef) {
        this.oSGridRef = oSGridRef;
    }

    /**
     * Gets the OS Grid Reference.
     *
     * @return
     */
    public String getoSGridRef() {
        return oSGridRef;
    }

    /**
     * Sets the time and date of the report
     *
     * @param now
     */
    public void setNow(DateTime now) {
        this.now = now;
    }

    /**
     * Gets the time and date of the report
     *
     * @return
     */
    public DateTime getNow() {
        return now;
    }

    /**
     * Sets the temperature.
     *
     * @param temperature
     */
    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    /**
     * Gets the temperature in Celsius
     *
     * @return
     */
    public float getTemperature() {
        return temperature;
    }

    /**
     * Set the humidity level in percentage
     *
     * @param humidity
     */
    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    /**
     * Gets the humidity level in percent
     *
     * @return
     */
    public int getHumidity() {
        return humidity;
    }

    /**
     * Sets a main weather condition i.e. "snows"
     *
     * @param weatherDescription
     */
    public void setMainWeather(String weatherDescription) {
        this.mainWeather = weatherDescription;
    }

    /**
     * Gets the main weather condition.
     *
     * @return
     */
    public String getMainWeather() {
        return this.mainWeather;
    }

    /**
     * Set the Atmospheric Pressure in hpa
     *
     * @param pressure
     */
    public void setPressure(float pressure) {
        this.pressure = pressure;
    }

    /**
     * Gets me the Atmospheric pressure in hpa
     *
     * @return
     */
    public float getPressure() {
        return pressure;
    }

    /**
     * Sets the Wind Speed in mph
     *
     * @param windSpeed
     */
    public void setWindSpeed(float windSpeed) {
        this.windSpeed = windSpeed;
    }

    /**
     * Gets the Wind Speed in mph
     *
     * @return
     */
    public float getWindSpeed() {
        return windSpeed;
    }

    /**
     * Get the Beaufort Scale Value as enum
     *
     * @return
     */
    public BeaufortScaleValue getWindForce() {
        // Worked out again from the current wind speed on each call, so it follows setWindSpeed
        // without storing anything.
        return getBSValueFromFloat();
    }

    /**
     * Get the integer value of the Wind Force
     *
     * @return
     */
    public int getWindForceValue() {
        return getBSValueFromFloat().getValue();
    }

    /**
     * Set the time of sunrise
     *
     * @param sunRiseTime
     */
    public void setSunrise(DateTime sunRiseTime) {
        this.sunrise = sunRiseTime;
    }

    /**
     * Get the time of sunrise
     *
     * @return
     */
    public DateTime getSunrise() {
        return sunrise;
    }

    /**
     * Set the time of sunset
     *
     * @param sunSetTime
     */
    public void setSunset(DateTime sunSetTime) {
        this.sunset = sunSetTime;
    }

    /**
     * Get the time of sunset
     *
     * @return
     */
    public DateTime getSunset() {
        return sunset;
    }

    /**
     * Set the percentage cloud cover
     *
     * @param cloudCover
     */
    public void setCloudCover(int cloudCover) {
        this.cloudCover = cloudCover;
    }

    /**
     * Get the percentage cloud cover
     *
     * @return
     */
    public int getCloudCover() {
        return cloudCover;
    }

    /**
     * Get the Icon ID
     *
     * @return
     */
    public String getIcon() {
        return icon;
    }

    /**
     * The Beaufort Scale, a scale related to the wind that measures the strength of the wind
     */
    public enum BeaufortScaleValue {
        CALM(0),
        LIGHT_AIR(1),
        LIGHT_BREEZE(2),
        GENTLE_BREEZE(3),
        MODERATE_BREEZE(4),
        FRESH_BREEZE(5),
        STRONG_BREEZE(6),
        NEAR_GALE(7),
        GALE(8),
        STRONG_GALE(9),
        STORM(10),
        VIOLENT_STORM(11),
        HURRICANE(12);


        private final int value;

        private BeaufortScaleValue(int value) {
            this.value = value;
        }

        /**
         * Gives null for any number outside 0 to 12, so callers must check the result.
         */
        static BeaufortScaleValue fromValue(int value) {
            for (BeaufortScaleValue b : BeaufortScaleValue.values()) {
                if (b.value == value) {
                    return b;
                }
            }
            // Reached only when no constant has the requested value.
            return null;
        }

        /**
         * Returns the integer value of the enum value.
         * @return
         */
        public int getValue() {
            return this.value;
        }
    }
}
