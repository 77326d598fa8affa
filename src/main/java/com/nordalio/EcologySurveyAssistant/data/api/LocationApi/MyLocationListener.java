/*
 * Callback that LocationNotifier invokes, with no arguments, on each location change.
 */
package com.nordalio.EcologySurveyAssistant.data.api.LocationApi;

public interface MyLocationListener {
  void onLocationFound();
}
