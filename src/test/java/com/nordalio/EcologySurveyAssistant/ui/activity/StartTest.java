package com.nordalio.EcologySurveyAssistant.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nordalio.EcologySurveyAssistant.EcologySurveyAssistantApplication;
import com.nordalio.EcologySurveyAssistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchesThroughTheManifestApplicationWithItsPresenterAndViews() {
        CurrentLocationWeatherActivity activity =
                Robolectric.buildActivity(CurrentLocationWeatherActivity.class).setup().get();

        assertTrue(activity.getApplication() instanceof EcologySurveyAssistantApplication);
        assertNotNull(activity.presenter);
        assertSame(activity.findViewById(R.id.tvGridRef), activity.tvGridRef);
        assertSame(activity.findViewById(R.id.btnShare), activity.btnShare);
    }
}
