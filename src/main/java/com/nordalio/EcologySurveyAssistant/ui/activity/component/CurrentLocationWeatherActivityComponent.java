/*
 * Declares the activity-scoped component for CurrentLocationWeatherActivity, built from its module
 * plus the location and weather services that AppComponent exposes.
 */
package com.nordalio.EcologySurveyAssistant.ui.activity.component;

import com.nordalio.EcologySurveyAssistant.AppComponent;
import com.nordalio.EcologySurveyAssistant.ui.activity.ActivityScope;
import com.nordalio.EcologySurveyAssistant.ui.activity.CurrentLocationWeatherActivity;
import com.nordalio.EcologySurveyAssistant.ui.activity.module.CurrentLocationWeatherActivityModule;
import com.nordalio.EcologySurveyAssistant.ui.activity.presenter.CurrentLocationWeatherActivityPresenter;

import dagger.Component;

@ActivityScope
@Component(
        modules = CurrentLocationWeatherActivityModule.class,
        dependencies = AppComponent.class
)
public interface CurrentLocationWeatherActivityComponent {

    /**
     * Fills the activity's injectable fields and returns the same activity instance that was
     * passed in.
     */
    CurrentLocationWeatherActivity inject(CurrentLocationWeatherActivity activity);

    CurrentLocationWeatherActivityPresenter presenter();

}
