/*
 * Listener that, when told a location was found, only prints a line to standard output.
 */
package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

public class LocationFoundResponder implements MyLocationListener {
  public LocationFoundResponder() {}

  @Override
  public void onLocationFound() {
    System.out.println("Location, and object graph, found");
  }
}
