/*
 * Tests Report and TextUtilities as plain JUnit, without Robolectric. It covers the Beaufort bands
 * at their edges, rounding to half degrees, title case, and the order of lines in the shared text
 * and the summary. windOf builds reports in which only the wind speed matters.
 */
package com.nordalio.EcologySurveyAssistant.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nordalio.EcologySurveyAssistant.utils.TextUtilities;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

public class ReportTest {

    /**
     * Only the eighth argument, the speed in mph, varies; every other argument is fixed, empty,
     * zero or null.
     */
    private static Report windOf(float mph) {
        return new Report("Cardiff", "ST184765", null, 0, 0, "", 0, mph, null, null, "", 0);
    }

    @Test
    public void beaufortBandsTakeTheHigherForceOnTheirLowerEdge() {
        // lowerEdges[f - 1] is the lowest speed of force f. For example, 4.48 gives 2, and
        // Math.nextDown(8.95f), the float just under the force 3 edge, still gives 2.
        float[] lowerEdges = {2.24f, 4.48f, 8.95f, 13.42f, 20.13f, 24.61f, 31.32f, 38.03f, 46.98f, 55.92f, 64.87f, 73.82f};
        assertEquals(Report.BeaufortScaleValue.CALM, windOf(0).getWindForce());
        assertEquals(Report.BeaufortScaleValue.CALM, windOf(2.23f).getWindForce());
        for (int force = 1; force <= 12; force++) {
            assertEquals("lower edge " + lowerEdges[force - 1], force, windOf(lowerEdges[force - 1]).getWindForceValue());
            if (force < 12) {
                assertEquals("below " + lowerEdges[force], force, windOf(Math.nextDown(lowerEdges[force])).getWindForceValue());
            }
        }
        assertEquals(Report.BeaufortScaleValue.HURRICANE, windOf(120f).getWindForce());
        // 25 mph lies between 24.61 and 31.32, which is force 6.
        assertEquals("Strong Breeze (6)", windOf(25f).windforce());
    }

    @Test
    public void temperaturesRoundToTheNearestHalfDegree() {
        assertEquals(21.5, Report.roundTemperatureToHalf(21.3f), 0);
        assertEquals(21.0, Report.roundTemperatureToHalf(21.2f), 0);
        // 21.75 is a tie between 21.5 and 22.0 and goes up; -1.75 likewise goes up, to -1.5.
        assertEquals(22.0, Report.roundTemperatureToHalf(21.75f), 0);
        assertEquals(-3.5, Report.roundTemperatureToHalf(-3.3f), 0);
        assertEquals(-1.5, Report.roundTemperatureToHalf(-1.75f), 0);
        assertEquals(0.0, Report.roundTemperatureToHalf(-0.2f), 0);
    }

    @Test
    public void titleCaseKeepsWhitespaceRunsAndPassesNull() {
        // Each word is capitalised and the rest of it lowered, while the double space and the tab
        // stay as they are.
        assertEquals("Heavy  Intensity\tShower Rain", TextUtilities.toTitleCase("hEAVY  intensity\tshower RAIN"));
        assertEquals("", TextUtilities.toTitleCase(""));
        assertNull(TextUtilities.toTitleCase(null));
    }

    @Test
    public void sharedTextHasItsLinesInOrder() {
        DateTime now = new DateTime(2026, 6, 21, 14, 5, DateTimeZone.UTC);
        Report report = new Report("Cardiff", "ST184765", now, 10.57f, 81, "scattered clouds", 1009f, 6.7f,
                now.withTime(4, 52, 0, 0), now.withTime(20, 34, 0, 0), "03d", 40);

        // A split limit of -1 keeps trailing empty strings, so an extra CRLF at the end would add
        // an element and fail the comparison.
        assertArrayEquals(new String[] {
                "14:05 21-06-2026",
                "Cardiff",
                "ST184765",
                "Temperature: 10.5°C",
                "Humidity: 81%",
                "Weather: Scattered Clouds",
                "Atmospheric Pressure: 1009.0hpa",
                "Cloud Cover: 40%",
                "Windspeed: 6.7mph",
                "Beaufort Scale: Light Breeze (2)",
                "Sunrise: 04:52",
                "Sunset: 20:34"}, report.toString().split("\r\n", -1));
        assertEquals("Cardiff at 14:05 21-06-2026", report.reportSummary());
    }
}
