/*
 * Holds the app's shared constants: report and error texts, weather API parameters, the UK
 * latitude and longitude box that decides whether a grid reference is built, unit suffixes and
 * Joda-Time formatters.
 */
package com.nordalio.EcologySurveyAssistant.utils;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Constants {

    //The Intent name.
    public static final String SHARE_REPORT_INTENT = "Share Report";

    //The request code.
    public static final int REQUEST_FINE_LOCATION = 123;

    //The invalid degree for location service
    public static final double INVALID_DEGREE_VALUE = Double.MIN_VALUE;

    //This is used for the weather api
    public static final String METRIC = "metric";

    //Key for the weather api
    public static final String OWM_API_KEY = "YOUR_OWM_API_KEY";

    //This is used for the conversion from seconds to ms.
    public static final long MS_TO_S_CONVERSION = 1000L;

    //Location permission dialog text
    public static final String LOCATION_PERMISSON_DIALOG_TITLE = "Location Permission";
    /**
     * Shown as the explanation in the permission dialog that asks for location access.
     */
    public static final String LOCATION_PERMISSON_DIALOG_MESSAGE = "Location needed to show current weather and grid reference";

    /**
     * 60 seconds times 1000 ms gives 60000 milliseconds.
     */
    public static final int ONE_MINUTE_IN_MILLIS = 60000;

    /**
     * The Android fine-location permission name, given as a plain string.
     */
    public static final String LOCATION_PERMISSION = "android.permission.ACCESS_FINE_LOCATION";

    /**
     * Shown instead of a grid reference when the position lies outside the UK box.
     */
    public static final String INVALID_LOCATION_FOR_GRID_REF = "- - -";

    //Range for valid location lat and lon
    public static final double MIN_UK_LAT = 49.959999905;
    /**
     * The presenter compares against these limits strictly, so a point exactly on an edge counts
     * as outside.
     */
    public static final double MAX_UK_LAT = 58.6350001085;
    public static final double MIN_UK_LON = -7.57216793459;
    public static final double MAX_UK_LON = 1.68153079591;

    //Text variables
    public static final String TEMP_HEADER = "Temperature: ";
    public static final String HUMIDITY_HEADER = "Humidity: ";
    public static final String WEATHER_HEADER = "Weather: ";
    public static final String SUNRISE_HEADER = "Sunrise: ";
    public static final String SUNSET_HEADER = "Sunset: ";
    public static final String PRESS_HEADER = "Atmospheric Pressure: ";
    public static final String WIND_SPEED_HEADER = "Windspeed: ";
    public static final String CLOUD_HEADER = "Cloud Cover: ";
    public static final String NO_LOCATION_MSG = "Location not found";
    public static final String WIND_FORCE_HEADER = "Beaufort Scale: ";
    /**
     * Unit suffix appended to pressure values.
     */
    public static final String HECTOPASCAL = "hpa";
    public static final String MPH = "mph";
    /**
     * Unicode escape for the degree sign, followed by C.
     */
    public static final String DEGREES_C = "\u00B0C";
    /**
     * Carriage return plus line feed, used as the line break in report text.
     */
    public static final String NEW_LINE = "\r\n";
    public static final String PERCENT = "%";
    /**
     * MIME type set on the share intent.
     */
    public static final String PLAIN_TEXT_TYPE = "plain/text";

    //Error messages
    public static final String NO_INTERNET_ERROR_MSG = "There was a problem getting weather, check Internet connection.";

    //Email headers
    public static final String EMAIL_SUBJECT_HEADER = "Location and Weather report for ";

    //Joda time formats
    public static final DateTimeFormatter FULL_DATE_TIME_FORMAT = DateTimeFormat.forPattern("HH:mm dd-MM-yyyy");
    /**
     * 24-hour clock, so seven past five in the afternoon prints as 17:07; the full format above
     * adds the day-month-year date.
     */
    public static final DateTimeFormatter HOUR_MINUTE_TIME_FORMAT = DateTimeFormat.forPattern("HH:mm");

    /**
     * Timeout in seconds, not milliseconds.
     */
    public static final int HTTP_TIMEOUT_SECONDS = 15;
}
