/*
 * Reads latitude and longitude by delegating to the LostLocationService it holds; when no fix is
 * available, each getter passes back Double.MIN_VALUE.
 */
package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

import javax.inject.Inject;

public class LocationService {

  private LostLocationService lostLocationService;

  @Inject
  public LocationService(LostLocationService lostLocationService) {
    this.lostLocationService = lostLocationService;
  }

  public double getLatitude() {
    return lostLocationService.latitude();
  }

  public double getLongitude() {
    return lostLocationService.longitude();
  }
}
