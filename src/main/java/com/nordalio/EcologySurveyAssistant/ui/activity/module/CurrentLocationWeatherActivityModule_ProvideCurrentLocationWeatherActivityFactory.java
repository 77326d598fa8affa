/*
 * Returns the module's stored activity on each get, throwing NullPointerException if the module
 * yields null.
 */
package com.nordalio.EcologySurveyAssistant.ui.activity.module;

import com.nordalio.EcologySurveyAssistant.ui.activity.CurrentLocationWeatherActivity;

import dagger.internal.Factory;

public final class CurrentLocationWeatherActivityModule_ProvideCurrentLocationWeatherActivityFactory implements Factory<CurrentLocationWeatherActivity> {
  private final CurrentLocationWeatherActivityModule module;

  public CurrentLocationWeatherActivityModule_ProvideCurrentLocationWeatherActivityFactory(CurrentLocationWeatherActivityModule module) {  
    this.module = module;
  }

  @Override
  public CurrentLocationWeatherActivity get() {  
    CurrentLocationWeatherActivity provided = module.provideCurrentLocationWeatherActivity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }  
    return provided;
  }

  /**
   * Wraps the module without checking it, so a null module fails only on the first get.
   */
  public static Factory<CurrentLocationWeatherActivity> create(CurrentLocationWeatherActivityModule module) {  
    return new CurrentLocationWeatherActivityModule_ProvideCurrentLocationWeatherActivityFactory(module);
  }
}
