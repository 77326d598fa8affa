package com.nordalio.EcologySurveyAssistant.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nordalio.EcologySurveyAssistant.AppComponent;
import com.nordalio.EcologySurveyAssistant.EcologySurveyAssistantApplication;

/**
 * BaseActivity returns the parent activity component to the child activity.
 */

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Returns the parent activity component and passes it to the child activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity component is set up after super.onCreate and before any subclass code that
        // runs after its own super call, so injected fields are ready there.
        super.onCreate(savedInstanceState);
        setupActivityComponent(EcologySurveyAssistantApplication.get(this).getAppComponent());
    }

    /**
     * Subclasses must build their component from the app component and inject themselves here.
     */
    protected abstract void setupActivityComponent(AppComponent appComponent);
}
