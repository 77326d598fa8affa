/*
 * Drives the current-location weather screen: it reads the device position from the location
 * service, builds a six-figure Ordnance Survey grid reference when the point lies inside a fixed
 * UK box, and asks the weather service for conditions at that point. The asynchronous success
 * callback packs the response and the grid reference into a report, keeps it in a field and passes
 * its parts to the activity for display. A missing location or a failed request only shows a
 * toast. reportValidator and sendCurrentLocationWeather both read the stored report, so they rely
 * on an earlier successful fetch.
 */
package com.nordalio.EcologySurveyAssistant.ui.activity.presenter;

import android.content.Intent;
import android.widget.Toast;

import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationFoundResponder;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationNotifier;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationService;
import com.nordalio.EcologySurveyAssistant.data.api.Response.Weather;
import com.nordalio.EcologySurveyAssistant.data.api.Response.WeatherResponse;
import com.nordalio.EcologySurveyAssistant.data.api.WeatherApi.WeatherService;
import com.nordalio.EcologySurveyAssistant.ui.activity.CurrentLocationWeatherActivity;
import com.nordalio.EcologySurveyAssistant.ui.activity.Report;
import com.nordalio.EcologySurveyAssistant.utils.Constants;

import org.joda.time.DateTime;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

import uk.me.jstott.jcoord.LatLng;

public class CurrentLocationWeatherActivityPresenter {

    /**
     * Screen that receives display calls and serves as the Context for every toast.
     */
    private CurrentLocationWeatherActivity currentLocationWeatherActivity;

    /**
     * Stays null until a weather request succeeds; each later success replaces it.
     */
    private Report weatherReport;

    private LocationService locationService;
    private WeatherService weatherService;
    private LocationNotifier locationNotifier;
    private LocationFoundResponder locationFoundResponder;
    private boolean sunHasSet = false;
    /**
     * Set to false once a position other than the sentinel has been read.
     */
    private Boolean locationInvalid = true;
    private Intent emailIntent;
    private String feedback;
    /**
     * Holds the six-figure grid reference, or the placeholder text when the point is outside the
     * UK box; the weather callback reads it later.
     */
    public String eastNorth;

    public CurrentLocationWeatherActivityPresenter(CurrentLocationWeatherActivity currentLocationWeatherActivity,
                                                   LocationService locationService, WeatherService weatherService,
                                                   LocationNotifier locationNotifier, LocationFoundResponder locationFoundResponder) {
        this.currentLocationWeatherActivity = currentLocationWeatherActivity;
        this.locationService = locationService;
        this.weatherService = weatherService;
        this.locationNotifier = locationNotifier;
        this.locationFoundResponder = locationFoundResponder;

        // Registers the responder so that location updates from the notifier reach it.
        locationNotifier.addListener(locationFoundResponder);
    }

    public void getCurrentLocationWeather() {

        // The location service reports an unknown position with the INVALID_DEGREE_VALUE sentinel,
        // which is compared here with ==.
        if (locationService.getLatitude() == Constants.INVALID_DEGREE_VALUE || locationService.getLongitude() == Constants.INVALID_DEGREE_VALUE) {
            Toast.makeText(currentLocationWeatherActivity, Constants.NO_LOCATION_MSG, Toast.LENGTH_LONG).show();
            Timber.w("Location enabled but not found: '%s'", locationService.getLatitude());
        } else {
            locationInvalid = false;
            LatLng OSGBcoord = new LatLng(locationService.getLatitude(), locationService.getLongitude());
            double latitude = locationService.getLatitude();
            double longitude = locationService.getLongitude();
            // The return value is not used, so the datum shift must act on the object itself
            // before toOSRef reads it.
            OSGBcoord.toOSGB36();

            // Six figure grid reference only within UK bounds
            eastNorth = Constants.INVALID_LOCATION_FOR_GRID_REF;
            // The test uses the raw latitude and longitude with strict inequalities. For example,
            // 51.5, -0.12 passes and gets a grid reference, while a longitude of 2.35 keeps the
            // placeholder.
            if (longitude < Constants.MAX_UK_LON && longitude > Constants.MIN_UK_LON && latitude < Constants.MAX_UK_LAT && latitude > Constants.MIN_UK_LAT) {
                eastNorth = OSGBcoord.toOSRef().toSixFigureString();
            }

            // The request runs asynchronously; success or failure arrives later through this
            // callback, after getCurrentLocationWeather has already returned.
            weatherService.getWeather(locationService.getLatitude(), locationService.getLongitude(), Constants.METRIC, Constants.OWM_API_KEY, new Callback<WeatherResponse>() {
                @Override
                public void success(WeatherResponse weatherResponse, Response response) {
                    String placeName = weatherResponse.getName();
                    float temperature = weatherResponse.getMain().getTemp();
                    int humidity = weatherResponse.getMain().getHumidity();
                    // Only the first weather entry supplies the description and the icon.
                    String weather = weatherResponse.getWeather().get(0).getDescription();
                    float pressure = weatherResponse.getMain().getPressure();
                    float windspeed = weatherResponse.getWind().getSpeed();
                    String icon = weatherResponse.getWeather().get(0).getIcon();
                    int cloudcover = weatherResponse.getClouds().getAll();
                    DateTime time = new DateTime();
                    // The API gives sunset in epoch seconds; multiplying by 1000 gives the
                    // milliseconds that DateTime expects, so 1,600,000,000 s becomes
                    // 1,600,000,000,000 ms.
                    DateTime sunSet = new DateTime(Constants.MS_TO_S_CONVERSION * weatherResponse.getSys().getSunset());
                    // The flag is kept in a field. Both branches build and display the same
                    // report, and the after-sunset branch also logs the flag.
                    sunHasSet = sunSet.isBeforeNow();
                    if (!sunHasSet) {
                        DateTime sunRise = new DateTime(Constants.MS_TO_S_CONVERSION * weatherResponse.getSys().getSunrise());
                        weatherReport = new Report(placeName, eastNorth, time, temperature, humidity, weather,
                                pressure, windspeed, sunRise, sunSet, icon, cloudcover);
                        currentLocationWeatherActivity.displayWeather(weatherReport.time(), weatherReport.placeName(),
                                weatherReport.gridRef(), weatherReport.temperature(), weatherReport.humidity(), weatherReport.pressure(),
                                weatherReport.cloudcover(), weatherReport.windspeed(), weatherReport.windforce(), weatherReport.sunRise(), weatherReport.sunSet(),
                                weatherReport.weather());
                    } else {
                        DateTime sunRise = new DateTime(Constants.MS_TO_S_CONVERSION * weatherResponse.getSys().getSunrise());
                        weatherReport = new Report(placeName, eastNorth, time, temperature, humidity, weather,
                                pressure, windspeed, sunRise, sunSet, icon, cloudcover);
                        Timber.w("sunset '%s'", String.valueOf(sunHasSet));
                        currentLocationWeatherActivity.displayWeather(weatherReport.time(), weatherReport.placeName(),
                                weatherReport.gridRef(), weatherReport.temperature(), weatherReport.humidity(), weatherReport.pressure(),
                                weatherReport.cloudcover(), weatherReport.windspeed(), weatherReport.windforce(), weatherReport.sunRise(), weatherReport.sunSet(),
                                weatherReport.weather());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Toast.makeText(currentLocationWeatherActivity, Constants.NO_INTERNET_ERROR_MSG, Toast.LENGTH_LONG).show();
                    Timber.w("FEIL: '%s'", error.getCause());
                }
            });
        }
    }

    /**
     * Returns true once a successful response has stored a report; otherwise it shows the
     * connection error toast and returns false.
     */
    public boolean reportValidator() {
        if (weatherReport != null) {
            return true;
        } else {
            Toast.makeText(currentLocationWeatherActivity, Constants.NO_INTERNET_ERROR_MSG, Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Dereferences weatherReport, so call it only after reportValidator has returned true. The
     * subject is the header plus the report summary, and the body is the report's toString text.
     */
    public Intent sendCurrentLocationWeather() {
        emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType(Constants.PLAIN_TEXT_TYPE);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, Constants.EMAIL_SUBJECT_HEADER + weatherReport.reportSummary());
        feedback = weatherReport.toString();
        emailIntent.putExtra(Intent.EXTRA_TEXT, feedback);
        return emailIntent;
    }

}
