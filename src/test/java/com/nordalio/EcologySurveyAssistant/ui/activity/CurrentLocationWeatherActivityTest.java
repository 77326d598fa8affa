/*
 * Drives the real activity under Robolectric, giving each test a fresh application and a fresh
 * weather server on its own loopback port. The Before and After methods pair up. Before each test
 * the server is started and the JVM proxy is pointed at it. Afterwards the server is stopped,
 * LOST's client is disconnected and the proxy is cleared, so no test inherits another's state.
 * Loading begins during setup once permission is held, which is why fixes are set before launch;
 * launchWithPermission differs from launch only in granting fine location first. The weather
 * arrives later on the main looper, so screen checks follow Start.waitForWeatherOrToast.
 */
package com.nordalio.EcologySurveyAssistant.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.mapzen.android.lost.api.LostApiClient;
import com.nordalio.EcologySurveyAssistant.AppComponent;
import com.nordalio.EcologySurveyAssistant.EcologySurveyAssistantApplication;
import com.nordalio.EcologySurveyAssistant.R;
import com.nordalio.EcologySurveyAssistant.Start;
import com.nordalio.EcologySurveyAssistant.data.api.LocationApi.LostLocationService;
import com.nordalio.EcologySurveyAssistant.utils.Constants;
import com.squareup.okhttp.ConnectionPool;

import java.io.IOException;
import java.net.ServerSocket;

import openweathermap.WeatherServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The screen as the app joins it: the manifest's Application builds the Dagger graph, the GPS fix
 * comes from the location manager and the weather from the OpenWeatherMap stand-in, reached through
 * the JVM proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentLocationWeatherActivityTest {

    private static final String[] FINE_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    private Application application;
    private WeatherServer server;

    @Before
    public void startWeatherServer() throws IOException {
        application = RuntimeEnvironment.getApplication();
        server = new WeatherServer();
        // Every test starts with a live server; the unreachable-service test stops it and points
        // the proxy elsewhere.
        pointWeatherAt(server.port());
    }

    @After
    public void stopWeatherServerAndLocationClient() {
        server.stop();
        // LOST keeps its location client in statics, which would outlive this test's application
        new LostApiClient.Builder(application).build().disconnect();
        // Cleared so that a later test class in the same JVM does not route http through a port
        // that no longer listens.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    // Start
    @Test
    public void startsThroughTheManifestApplicationWithItsPresenterAndViews() {
        CurrentLocationWeatherActivity activity = launch();

        // The manifest's Application class builds the Dagger graph that appComponent() reads, so
        // this checks the wiring as the app has it.
        assertTrue(activity.getApplication() instanceof EcologySurveyAssistantApplication);
        assertNotNull(activity.presenter);
        assertSame(activity.findViewById(R.id.tvGridRef), activity.tvGridRef);
        assertSame(activity.findViewById(R.id.btnShare), activity.btnShare);
    }

    // Location permission
    @Test
    public void withoutPermissionAsksForFineLocation() {
        assertAsksForFineLocation(launch(), null);
    }

    @Test
    public void afterADenialWithARationaleTheDialogsOkAsksAgain() {
        // With a rationale due, a denial leads to an explanatory dialog instead of going straight
        // to a second request.
        shadowOf(application.getPackageManager()).setShouldShowRequestPermissionRationale(FINE_LOCATION[0], true);
        CurrentLocationWeatherActivity activity = launch();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();

        activity.onRequestPermissionsResult(123, FINE_LOCATION, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location Permission", shadowOf(dialog).getTitle());
        // The same request object means no new request was made while the dialog is showing.
        assertSame(first, shadowOf(activity).getLastRequestedPermission());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the OK button posted to the main looper before the new request is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertAsksForFineLocation(activity, first);
    }

    @Test
    public void grantingThePermissionLoadsTheWeather() throws Exception {
        setFix(51.5007, -0.1246);
        CurrentLocationWeatherActivity activity = launch();

        // The grant is made in the shadow before the result arrives, as the system would have
        // done.
        shadowOf(application).grantPermissions(FINE_LOCATION);
        activity.onRequestPermissionsResult(123, FINE_LOCATION, new int[] {PackageManager.PERMISSION_GRANTED});

        Start.waitForWeatherOrToast(activity.tvTime);
        // The server names the place nearest the fix, which is London for 51.5007, -0.1246.
        assertEquals("London", activity.tvPlaceName.getText().toString());
    }

    // Current-location weather
    @Test
    public void aUkFixFillsEveryRowAndOpensTheReportDatabase() throws Exception {
        setFix(51.4816, -3.1791);
        CurrentLocationWeatherActivity activity = launchWithPermission();

        Start.waitForWeatherOrToast(activity.tvTime);
        // For example "14:05 21-06-2026": hours and minutes, then day, month and four-digit year.
        assertTrue(activity.tvTime.getText().toString().matches("\\d\\d:\\d\\d \\d\\d-\\d\\d-\\d{4}"));
        assertEquals("Cardiff", activity.tvPlaceName.getText().toString());
        // The six-figure National Grid reference of the fix, worked out through the jcoord LatLng
        // and OSRef.
        assertEquals("ST182765", activity.tvGridRef.getText().toString());
        // 283.72 K is 10.57 degrees
        assertEquals("10.5°C", activity.tvTemperature.getText().toString());
        assertEquals("81%", activity.tvHumidity.getText().toString());
        assertEquals("1009.0hpa", activity.tvPressure.getText().toString());
        assertEquals("40%", activity.tvClouds.getText().toString());
        assertEquals("6.7mph", activity.tvWindSpeed.getText().toString());
        // 6.7 mph lies between 4.48, the lower edge of force 2, and 8.95, the lower edge of force
        // 3, as ReportTest checks.
        assertEquals("Light Breeze (2)", activity.tvWindforce.getText().toString());
        assertTrue(activity.tvSunrise.getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(activity.tvSunset.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals("Scattered Clouds", activity.tvWeather.getText().toString());
        assertEquals("Beaufort Scale", activity.tvWindforceKey.getText().toString());

        // OPEN_READONLY makes openDatabase throw if the file does not exist, so the test cannot
        // create the database it is looking for. The query then confirms exactly one table named
        // entry.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                application.getDatabasePath("FeedReader.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[] {"entry"})) {
            assertEquals(1, tables.getCount());
        } finally {
            db.close();
        }
    }

    @Test
    public void aFixOutsideTheUkHasNoGridReference() throws Exception {
        setFix(48.8566, 2.3522);
        CurrentLocationWeatherActivity activity = launchWithPermission();

        Start.waitForWeatherOrToast(activity.tvTime);
        assertEquals("Paris", activity.tvPlaceName.getText().toString());
        // A point outside the grid shows "- - -" in the grid reference row instead of letters and
        // digits.
        assertEquals("- - -", activity.tvGridRef.getText().toString());
    }

    @Test
    public void noFixToastsLocationNotFound() throws Exception {
        // There is no setFix here, so the location manager has no last known location to give.
        CurrentLocationWeatherActivity activity = launchWithPermission();

        Start.waitForWeatherOrToast(activity.tvTime);
        assertEquals(Constants.NO_LOCATION_MSG, ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.tvPlaceName.getText().toString());
    }

    @Test
    public void anUnreachableWeatherServiceToastsTheConnectionProblem() throws Exception {
        server.stop();
        // Port 0 takes a free port from the system. Closing the socket at once leaves nothing
        // listening there, so connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            pointWeatherAt(closed.getLocalPort());
        }
        // OkHttp's default pool is shared across the JVM and could hand back a live connection to
        // an earlier proxy, which would bypass the refused port.
        ConnectionPool.getDefault().evictAll();
        setFix(51.5007, -0.1246);
        CurrentLocationWeatherActivity activity = launchWithPermission();

        Start.waitForWeatherOrToast(activity.tvTime);
        assertEquals(Constants.NO_INTERNET_ERROR_MSG, ShadowToast.getTextOfLatestToast());
        // The place name stays empty because no answer arrived.
        assertEquals("", activity.tvPlaceName.getText().toString());
    }

    @Test
    public void theGraphsLostLocationServiceReadsTheFix() {
        setFix(51.5007, -0.1246);
        shadowOf(application).grantPermissions(FINE_LOCATION);

        // The service is taken straight from the Application's graph, with no activity launched,
        // and reads the same last known fix.
        LostLocationService lostLocationService = appComponent().getLostLocationService();
        // A delta of 0 demands the exact value, so the fix must pass through without rounding.
        assertEquals(51.5007, lostLocationService.latitude(), 0);
        assertEquals(-0.1246, lostLocationService.longitude(), 0);
    }

    @Test
    public void aNewLocationTellsTheListenersOnTheSharedNotifier() {
        setFix(51.5007, -0.1246);
        launchWithPermission();
        // A one-element array lets the lambda count calls, since a local that it captures cannot
        // be reassigned.
        final int[] told = {0};
        appComponent().getLocationNotifier().addListener(() -> told[0]++);

        Location update = new Location(LocationManager.NETWORK_PROVIDER);
        update.setLatitude(55.9533);
        update.setLongitude(-3.1883);
        update.setTime(System.currentTimeMillis());
        // The shadow delivers the update to registered listeners. Idling the looper runs the
        // callback, and exactly one call must reach the notifier's listener.
        shadowOf(application.getSystemService(LocationManager.class)).simulateLocation(update);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, told[0]);
    }

    // Refresh button
    @Test
    public void refreshAfterANewFixShowsTheNewPlace() throws Exception {
        setFix(51.5007, -0.1246);
        CurrentLocationWeatherActivity activity = launchWithPermission();
        Start.waitForWeatherOrToast(activity.tvTime);
        assertEquals("London", activity.tvPlaceName.getText().toString());

        setFix(55.9533, -3.1883);
        tap(activity, R.id.btnRefresh);
        // waitForWeatherOrToast would return at once because tvTime is already filled. This loop
        // instead waits, ten seconds at most, for the place name to change from London.
        for (int i = 0; i < 200 && activity.tvPlaceName.getText().toString().equals("London"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Edinburgh", activity.tvPlaceName.getText().toString());
        // Edinburgh lies in the NT 100 km square, so only the letters are checked.
        assertTrue(activity.tvGridRef.getText().toString().startsWith("NT"));
    }

    @Test
    public void refreshWithoutPermissionAsksForIt() {
        CurrentLocationWeatherActivity activity = launch();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();

        tap(activity, R.id.btnRefresh);
        // A refresh without permission makes a new fine location request instead of loading.
        assertAsksForFineLocation(activity, first);
    }

    // Share button
    @Test
    public void shareOffersTheReportThroughAChooser() throws Exception {
        setFix(51.5007, -0.1246);
        CurrentLocationWeatherActivity activity = launchWithPermission();
        Start.waitForWeatherOrToast(activity.tvTime);

        tap(activity, R.id.btnShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Report", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The MIME type is checked exactly as the app sets it, "plain/text".
        assertEquals("plain/text", send.getType());
        String time = activity.tvTime.getText().toString();
        assertEquals("Location and Weather report for London at " + time, send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Every line but the last ends in CRLF. Time, sunrise and sunset depend on the clock and
        // the day, so they are read back from the screen.
        assertEquals(time + "\r\nLondon\r\nTQ302796\r\n"
                        + "Temperature: 12.0°C\r\nHumidity: 76%\r\nWeather: Broken Clouds\r\n"
                        + "Atmospheric Pressure: 1012.0hpa\r\nCloud Cover: 75%\r\nWindspeed: 4.6mph\r\n"
                        + "Beaufort Scale: Light Breeze (2)\r\n"
                        + "Sunrise: " + activity.tvSunrise.getText() + "\r\nSunset: " + activity.tvSunset.getText(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareBeforeAnyReportToastsAndStartsNothing() {
        // Permission is held but there is no fix, so no report exists when Share is tapped.
        CurrentLocationWeatherActivity activity = launchWithPermission();

        tap(activity, R.id.btnShare);
        assertEquals(Constants.NO_INTERNET_ERROR_MSG, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The activity's latest permission request is a new one for fine location, with code 123. */
    private static void assertAsksForFineLocation(CurrentLocationWeatherActivity activity,
                                                  ShadowActivity.PermissionsRequest earlier) {
        // When earlier is null, assertNotSame fails if no request exists at all, so the first
        // permission test also proves that a request was made.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(earlier, request);
        assertArrayEquals(FINE_LOCATION, request.requestedPermissions);
        assertEquals(123, request.requestCode);
    }

    private static void pointWeatherAt(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private AppComponent appComponent() {
        return ((EcologySurveyAssistantApplication) application).getAppComponent();
    }

    private void setFix(double latitude, double longitude) {
        Start.setFix(application, latitude, longitude);
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so it is
     * laid out and on screen.
     */
    private static CurrentLocationWeatherActivity launch() {
        return Robolectric.buildActivity(CurrentLocationWeatherActivity.class).setup().get();
    }

    private CurrentLocationWeatherActivity launchWithPermission() {
        // Granted before setup, so the screen holds permission from its start and loads without
        // asking.
        shadowOf(application).grantPermissions(FINE_LOCATION);
        return launch();
    }

    /** Taps a button and lets its click debouncer run again. */
    private static void tap(CurrentLocationWeatherActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
