/*
 * Keeps listeners in a list and, on respondWithLocationFound, calls onLocationFound on each in the
 * order added; a listener added twice is called twice.
 */
package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

import java.util.ArrayList;
import java.util.List;

public class LocationNotifier {

  private List<MyLocationListener> listeners = new ArrayList<MyLocationListener>();

  public LocationNotifier() {
  }

  public void addListener(MyLocationListener listener) {
    listeners.add(listener);
  }

  public void respondWithLocationFound() {
    for (MyLocationListener listener : listeners) {
      listener.onLocationFound();
    }
  }
}
