package com.nordalio.EcologySurveyAssistant.ui.activity;

import javax.inject.Scope;

/**
 * A scoping annotation to permit objects whose lifetime should conform to the activity
 * to be memoized in the correct component.
 */
@Scope
public @interface ActivityScope {
}
