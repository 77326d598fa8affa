/*
 * Runs the real weather screen once, end to end, from the command line. main checks and normalises
 * the two coordinates, starts the loopback weather server, routes http through it, then has
 * JUnitCore run Phone. The coordinates and the proxy reach that test through system properties,
 * which are shared across the JVM whatever classloader Robolectric gives the test. Phone sets the
 * fix before launching, answers the permission request, waits for the weather, then reads the
 * screen back row by row. setFix and waitForWeatherOrToast are also used by
 * CurrentLocationWeatherActivityTest.
 */
package com.nordalio.EcologySurveyAssistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordalio.EcologySurveyAssistant.ui.activity.CurrentLocationWeatherActivity;

import java.io.FileOutputStream;
import java.util.Arrays;

import openweathermap.WeatherServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The start. Robolectric is the host and this plays the phone's part: it starts the OpenWeatherMap
 * stand-in and points the app at it with the JVM proxy setting, sets the GPS fix, launches the
 * screen, grants location permission when the app asks, prints the screen and saves it to
 * target/screen.png, then taps Share and prints what would be shared.
 *
 * mvn -B -q test-compile exec:java -Dexec.args="LATITUDE LONGITUDE"
 */
public class Start {

    /**
     * Each argument is parsed and written back with String.valueOf, so "51.50" is stored as
     * "51.5". A non-number throws NumberFormatException before any server is started.
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: mvn -B -q test-compile exec:java -Dexec.args=\"LATITUDE LONGITUDE\"");
            System.exit(2);
        }
        System.setProperty("start.latitude", String.valueOf(Double.parseDouble(args[0])));
        System.setProperty("start.longitude", String.valueOf(Double.parseDouble(args[1])));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        WeatherServer server = new WeatherServer();
        // The proxy can only be set once the server has a port. With it set, plain http requests
        // from the app go to the loopback server, whatever host their URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));

        // runClasses blocks until Phone has finished, so the server is stopped only after the
        // screen is done with it.
        Result result = JUnitCore.runClasses(Phone.class);
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Sets the GPS fix that the location manager gives as its last known location. */
    public static void setFix(Application application, double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The weather comes back on the main looper: idles it until the time row fills or a toast shows, ten seconds at most. */
    public static void waitForWeatherOrToast(TextView time) throws InterruptedException {
        // Each round runs whatever the main looper has queued, then sleeps 50 ms so work off the
        // main thread can progress. The loop ends early as soon as either condition holds.
        for (int i = 0; i < 200 && time.length() == 0 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Phone {

        @Test
        public void run() throws Exception {
            Application application = RuntimeEnvironment.getApplication();
            setFix(application, Double.parseDouble(System.getProperty("start.latitude")),
                    Double.parseDouble(System.getProperty("start.longitude")));

            CurrentLocationWeatherActivity activity =
                    Robolectric.buildActivity(CurrentLocationWeatherActivity.class).setup().get();
            // Null means the app made no permission request; in that case nothing is granted or
            // answered.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) {
                System.out.println("The app asks for " + Arrays.toString(request.requestedPermissions) + ": granted");
                // The shadow grants first, so any permission check made while the app handles the
                // result already sees the grant.
                shadowOf(application).grantPermissions(request.requestedPermissions);
                // PERMISSION_GRANTED is 0
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
            }

            TextView time = (TextView) activity.findViewById(R.id.tvTime);
            waitForWeatherOrToast(time);

            // tvTime's parent is its row, and the row's parent is the table, so every child of the
            // table is read as a row.
            ViewGroup table = (ViewGroup) time.getParent().getParent();
            for (int i = 0; i < table.getChildCount(); i++) {
                ViewGroup row = (ViewGroup) table.getChildAt(i);
                // A row with one child prints an empty label. Otherwise the first child is the
                // label and the last is the value, padded to 22 columns: an 11-letter label is
                // followed by 11 spaces.
                String label = row.getChildCount() > 1 ? ((TextView) row.getChildAt(0)).getText().toString() : "";
                TextView value = (TextView) row.getChildAt(row.getChildCount() - 1);
                System.out.println(String.format("%-22s%s", label, value.getText()));
            }
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }

            View screen = activity.getWindow().getDecorView();
            // setup() has already laid out the decor view. Bitmap.createBitmap rejects a zero
            // width or height, and NATIVE graphics mode is what lets draw put real pixels into the
            // bitmap.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screen.png");

            activity.findViewById(R.id.btnShare).performClick();
            // Null when the tap started no activity, which is the case when there is no report to
            // share.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            if (chooser == null) {
                System.out.println("Share: nothing to share" + (ShadowToast.getLatestToast() == null
                        ? "" : " (" + ShadowToast.getTextOfLatestToast() + ")"));
                return;
            }
            // The chooser carries the ACTION_SEND intent in EXTRA_INTENT; its subject and text are
            // what a picked app would receive.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("Share chooser: " + chooser.getStringExtra(Intent.EXTRA_TITLE));
            System.out.println("Subject: " + send.getStringExtra(Intent.EXTRA_SUBJECT));
            System.out.println("Text:");
            System.out.println(send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
