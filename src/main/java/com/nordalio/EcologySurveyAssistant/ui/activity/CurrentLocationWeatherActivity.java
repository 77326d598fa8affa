/*
 * Shows the current weather for the device's location and shares it as a report.
 * BaseActivity.onCreate runs setupActivityComponent, which injects the presenter. After that,
 * onCreate either fetches weather through the presenter, when fine-location permission is already
 * granted, or starts the permission flow. The presenter later pushes formatted strings back
 * through displayWeather. Whether the user has been prompted is kept in default SharedPreferences
 * under a single key: a rationale dialog is shown at most once, and later checks only set
 * locationPermissionAsked. The dialog, the refresh button and onRequestPermissionsResult share
 * Constants.REQUEST_FINE_LOCATION, and a grant under that code triggers a fetch.
 */
package com.nordalio.EcologySurveyAssistant.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordalio.EcologySurveyAssistant.AppComponent;
import com.nordalio.EcologySurveyAssistant.R;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LocationService;
import com.nordalio.EcologySurveyAssistant.data.api.WeatherApi.WeatherService;
import com.nordalio.EcologySurveyAssistant.ui.activity.component.DaggerCurrentLocationWeatherActivityComponent;
import com.nordalio.EcologySurveyAssistant.ui.activity.module.CurrentLocationWeatherActivityModule;
import com.nordalio.EcologySurveyAssistant.ui.activity.presenter.CurrentLocationWeatherActivityPresenter;
import com.nordalio.EcologySurveyAssistant.utils.Constants;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

public class CurrentLocationWeatherActivity extends BaseActivity {

    @BindView(R.id.tvTimeKey) TextView tvTimeKey;
    @BindView(R.id.tvTime) TextView tvTime;
    @BindView(R.id.tvPlaceName) TextView tvPlaceName;
    @BindView(R.id.tvGridRef) TextView tvGridRef;
    @BindView(R.id.tvTemperatureKey) TextView tvTemperatureKey;
    @BindView(R.id.tvTemperature) TextView tvTemperature;
    @BindView(R.id.tvHumidityKey) TextView tvHumidityKey;
    @BindView(R.id.tvHumidity) TextView tvHumidity;
    @BindView(R.id.tvPressureKey) TextView tvPressureKey;
    @BindView(R.id.tvPressure) TextView tvPressure;
    @BindView(R.id.tvCloudsKey) TextView tvCloudsKey;
    @BindView(R.id.tvClouds) TextView tvClouds;
    @BindView(R.id.tvWindSpeedKey) TextView tvWindSpeedKey;
    @BindView(R.id.tvWindSpeed) TextView tvWindSpeed;
    @BindView(R.id.tvWindforceKey) TextView tvWindforceKey;
    @BindView(R.id.tvWindforce) TextView tvWindforce;
    @BindView(R.id.tvSunriseKey) TextView tvSunriseKey;
    @BindView(R.id.tvSunrise) TextView tvSunrise;
    @BindView(R.id.tvSunsetKey) TextView tvSunsetKey;
    @BindView(R.id.tvSunset) TextView tvSunset;
    @BindView(R.id.tvWeatherKey) TextView tvWeatherKey;
    @BindView(R.id.tvWeather) TextView tvWeather;
    @BindView(R.id.btnRefresh) Button btnRefresh;
    @BindView(R.id.btnShare) Button btnShare;

    @Inject LocationService locationService;
    @Inject WeatherService weatherService;

    /**
     * Does the location and weather work and builds the report; it is injected during
     * super.onCreate, so it is ready before this class first uses it.
     */
    @Inject CurrentLocationWeatherActivityPresenter presenter;

    /**
     * Assigned in onCreate before checkLocationPermission can run, because shouldAsk and setAsked
     * read and write it.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Set only by checkLocationPermission, when permission is still missing and the stored flag
     * shows the rationale dialog was already shown.
     */
    private boolean locationPermissionAsked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate performs the injection through setupActivityComponent, so it must run
        // before the presenter call below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Loads the time zone data that Joda-Time needs on Android before its date and time
        // classes are used.
        JodaTimeAndroid.init(this);


        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // For example, on a first launch without a grant this goes to checkLocationPermission;
        // with the grant already given, weather is fetched at once.
        if (ContextCompat.checkSelfPermission(CurrentLocationWeatherActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            checkLocationPermission();
        } else {
            presenter.getCurrentLocationWeather();
        }

        // Binds the @BindView fields to views in the layout set above, so setContentView must run
        // first.
        ButterKnife.bind(this);
    }

    // returns false if permission already asked
    private boolean shouldAsk(String pref) {
        // A missing key defaults to true, so on a fresh install this reports that the user should
        // be asked.
        return sharedPreferences.getBoolean(pref, true);
    }

    private void setAsked(String pref) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next shouldAsk call already sees false.
        sharedPreferences.edit().putBoolean(pref, false).apply();
    }

    /**
     * Does nothing once permission is granted. Otherwise, while the stored flag is still true, it
     * shows a rationale dialog whose OK button requests the permission if the system wants one,
     * and requests the permission directly if not. Once the flag is false, it only sets
     * locationPermissionAsked.
     */
    public void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // The key is a preference name, not a system permission constant; shouldAsk and
            // setAsked must use the same string.
            if (shouldAsk("android.Manifest.locationPermission.ACCESS_FINE_LOCATION")) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Marked before the dialog appears, so the rationale is shown at most once
                    // even if the dialog is dismissed.
                    setAsked("android.Manifest.locationPermission.ACCESS_FINE_LOCATION");
                    AlertDialog alert = new AlertDialog.Builder(this)
                            .setTitle(Constants.LOCATION_PERMISSON_DIALOG_TITLE)
                            .setMessage(Constants.LOCATION_PERMISSON_DIALOG_MESSAGE)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Activity.requestPermissions exists only from API 23 (M); on
                                    // older versions nothing is requested.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // REQUEST_FINE_LOCATION must match the case in
                                        // onRequestPermissionsResult and the refresh button.
                                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Constants.REQUEST_FINE_LOCATION);
                                    }
                                }
                            }).create();
                    alert.show();
                } else {
                    // Without a rationale, it requests straight away and does not mark the flag,
                    // so this branch can be reached again on a later check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Constants.REQUEST_FINE_LOCATION);
                    }
                }
            } else {
                locationPermissionAsked = true;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only Constants.REQUEST_FINE_LOCATION is handled; any other code falls through with no
        // action.
        switch (requestCode) {
            case Constants.REQUEST_FINE_LOCATION: {
                // Android delivers empty result arrays when the request is interrupted, and that
                // case is ignored.
                if (grantResults.length > 0) {
                    // Only the first result is read because a single permission is requested. On
                    // denial, checkLocationPermission runs again: it may prompt once more or, if
                    // the rationale was already shown, only set locationPermissionAsked.
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        checkLocationPermission();
                    } else {
                        presenter.getCurrentLocationWeather();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the activity component from the app-wide AppComponent and a module holding this
        // activity, then fills the @Inject fields; BaseActivity.onCreate calls this.
        DaggerCurrentLocationWeatherActivityComponent.builder()
                .appComponent(appComponent)
                .currentLocationWeatherActivityModule(new CurrentLocationWeatherActivityModule(this))
                .build().inject(this);
    }

    /**
     * Receives already formatted strings from the presenter; each value view is filled and its
     * label is set from a string resource on every call.
     */
    public void displayWeather(String time, String foundLocation, String gridRef, String temperature,
                               String humidity, String pressure, String clouds, String windSpeed,
                               String windforce, String sunrise, String sunset,
                               String weather) {

        tvTimeKey.setText(R.string.time_key);
        tvTime.setText(time);
        tvPlaceName.setText(foundLocation);
        tvGridRef.setText(gridRef);
        tvTemperatureKey.setText(R.string.temp_key);
        tvTemperature.setText(temperature);
        tvHumidityKey.setText(R.string.humidity_key);
        tvHumidity.setText(humidity);
        tvPressureKey.setText(R.string.pressure_key);
        tvPressure.setText(pressure);
        tvCloudsKey.setText(R.string.cloud_key);
        tvClouds.setText(clouds);
        tvWindSpeedKey.setText(R.string.windspeed_key);
        tvWindSpeed.setText(windSpeed);
        tvWindforceKey.setText(R.string.windforce_key);
        tvWindforce.setText(windforce);
        tvSunriseKey.setText(R.string.sunrise_key);
        tvSunrise.setText(sunrise);
        tvSunsetKey.setText(R.string.sunset_key);
        tvSunset.setText(sunset);
        tvWeatherKey.setText(R.string.weather_key);
        tvWeather.setText(weather);

        // opens the report database
        ReportDbHelper dbhelper = new ReportDbHelper(getApplicationContext());
        // The database is opened for reading, nothing is read from it here, and it is closed again.
        dbhelper.getReadableDatabase();
        dbhelper.close();
    }

    @OnClick(R.id.btnRefresh)
    public void setBtnRefresh() {
        // Fetches directly when permission is granted; otherwise it requests the permission on M
        // and later, and a grant arrives in onRequestPermissionsResult, which then fetches. This
        // path skips the preference flag and the rationale dialog.
        if (ContextCompat.checkSelfPermission(CurrentLocationWeatherActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            presenter.getCurrentLocationWeather();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Constants.REQUEST_FINE_LOCATION);
            }
        }
    }

    @OnClick(R.id.btnShare)
    public void setBtnShare() {


        // Sharing goes ahead only when the presenter reports the report as ready; otherwise the
        // tap does nothing.
        boolean reportReady = presenter.reportValidator();

        if (reportReady) {
            Intent sendIntent = presenter.sendCurrentLocationWeather();
            // The chooser wraps the presenter's intent so the user picks the target app, with the
            // constant as the chooser title.
            startActivity(Intent.createChooser(sendIntent, Constants.SHARE_REPORT_INTENT));
        }
    }
}
