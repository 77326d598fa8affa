package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.mapzen.android.lost.api.LocationListener;
import com.mapzen.android.lost.api.LocationRequest;
import com.mapzen.android.lost.api.LocationServices;
import com.mapzen.android.lost.api.LostApiClient;
import com.nordalio.EcologySurveyAssistant.utils.Constants;

import javax.inject.Inject;

/**
 * Wraps the LOST fused location client. Both constructors connect it; only the two-argument one
 * tells a notifier of new locations.
 */
public class LostLocationService {

  boolean api_connected = false;
  boolean has_new_location = false;
  Context mContext;
  Location location;
  private LocationNotifier locationNotifier;

  public LostLocationService(Context context) {
    mContext = context;

    // connect to the service
    LostApiClient client = new LostApiClient.Builder(mContext).build();
    client.connect();
    // The connected state is captured once. If the client is not connected at that moment,
    // latitude() and longitude() keep returning the no-fix value.
    api_connected = client.isConnected();
    // Create a location request with an update interval of 1 minute
    LocationRequest request = LocationRequest.create();
    // The interval is in milliseconds: 60000 ms is 1 minute.
    request.setInterval(Constants.ONE_MINUTE_IN_MILLIS);
    request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

    // Without fine location permission, neither a last location nor any updates are requested.
    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      location = LocationServices.FusedLocationApi.getLastLocation();
      // Lost Api client new location notifier
      LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
          has_new_location = true;
          if (locationNotifier != null) {
            locationNotifier.respondWithLocationFound();
          }
        }
      };

      LocationServices.FusedLocationApi.requestLocationUpdates(request, listener);
    }
  }

  /**
   * Connects as the one-argument constructor does, and tells the given notifier of each new
   * location.
   */
  @Inject
  public LostLocationService(Context context, LocationNotifier locationNotifier) {
    this(context);
    this.locationNotifier = locationNotifier;
  }

  /**
   * Checks whether location is enabled: from the location mode on API 19 and later,
   * otherwise from the list of allowed location providers.
   */
  public static boolean locationEnabled(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // The off default is only used if the lookup returns without assigning a value.
      int locationMode = Settings.Secure.LOCATION_MODE_OFF;
      try {
        locationMode = Settings.Secure.getInt(context.getContentResolver(),
          Settings.Secure.LOCATION_MODE);
      } catch (Settings.SettingNotFoundException e) {
        e.printStackTrace();
        // When the setting cannot be read, location is treated as disabled.
        return false;
      }
      return locationMode != Settings.Secure.LOCATION_MODE_OFF;

    } else {
      String locationProviders = Settings.Secure.getString(context.getContentResolver(),
        Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
      // A null or empty provider list means no provider is allowed.
      return !TextUtils.isEmpty(locationProviders);
    }
  }

  /**
   * Refreshes the last location on each call. Returns Double.MIN_VALUE, the smallest positive
   * double, when there is no location, no connection, or location is disabled.
   */
  public double latitude() {
    location = LocationServices.FusedLocationApi.getLastLocation();

    if (location != null && api_connected && locationEnabled(mContext)) {
      return location.getLatitude();
    } else {
      return Double.MIN_VALUE;
    }
  }

  /**
   * Same rules as latitude(); the two calls read the last location separately, so they may come
   * from different fixes.
   */
  public double longitude() {
    location = LocationServices.FusedLocationApi.getLastLocation();

    if (location != null && api_connected && locationEnabled(mContext)) {
      return location.getLongitude();
    } else {
      return Double.MIN_VALUE;
    }
  }
}
