/*
 * Wires the weather activity's layout into that activity's view fields. The constructor looks up
 * each required view by id under a source view, casts it and stores it on the activity. It then
 * gives the refresh and share buttons debounced click listeners that call back into the activity.
 * unbind reverses this by nulling every field and removing both listeners. It works only once: a
 * second call throws, because target is already cleared.
 */
package com.nordalio.EcologySurveyAssistant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.EcologySurveyAssistant.R;

/**
 * Binds all the views to ButterKnife
 */
public class CurrentLocationWeatherActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it and unbind clears it, so null here means the
     * bindings were already released.
     */
    private CurrentLocationWeatherActivity target;

    /**
     * The refresh button view is kept so unbind can detach its listener without looking it up
     * again.
     */
    private View btnRefreshView;
    private View btnShareView;

    @UiThread
    public CurrentLocationWeatherActivity_ViewBinding(CurrentLocationWeatherActivity target) {
        // Searches from the window's decor view, so the layout must already be set or the required
        // lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CurrentLocationWeatherActivity_ViewBinding(final CurrentLocationWeatherActivity target, View source) {
        this.target = target;

        // The quoted description is used only in the error raised when the id is missing or the
        // view is not a TextView.
        target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tvPlaceName, "field 'tvPlaceName'", TextView.class);
        target.tvGridRef = Utils.findRequiredViewAsType(source, R.id.tvGridRef, "field 'tvGridRef'", TextView.class);
        target.tvTemperatureKey = Utils.findRequiredViewAsType(source, R.id.tvTemperatureKey, "field 'tvTemperatureKey'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
        target.tvHumidityKey = Utils.findRequiredViewAsType(source, R.id.tvHumidityKey, "field 'tvHumidityKey'", TextView.class);
        target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tvHumidity, "field 'tvHumidity'", TextView.class);
        target.tvPressureKey = Utils.findRequiredViewAsType(source, R.id.tvPressureKey, "field 'tvPressureKey'", TextView.class);
        target.tvPressure = Utils.findRequiredViewAsType(source, R.id.tvPressure, "field 'tvPressure'", TextView.class);
        target.tvCloudsKey = Utils.findRequiredViewAsType(source, R.id.tvCloudsKey, "field 'tvCloudsKey'", TextView.class);
        target.tvClouds = Utils.findRequiredViewAsType(source, R.id.tvClouds, "field 'tvClouds'", TextView.class);
        target.tvWindSpeedKey = Utils.findRequiredViewAsType(source, R.id.tvWindSpeedKey, "field 'tvWindSpeedKey'", TextView.class);
        target.tvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tvWindSpeed, "field 'tvWindSpeed'", TextView.class);
        target.tvWindforceKey = Utils.findRequiredViewAsType(source, R.id.tvWindforceKey, "field 'tvWindforceKey'", TextView.class);
        target.tvWindforce = Utils.findRequiredViewAsType(source, R.id.tvWindforce, "field 'tvWindforce'", TextView.class);
        target.tvSunriseKey = Utils.findRequiredViewAsType(source, R.id.tvSunriseKey, "field 'tvSunriseKey'", TextView.class);
        target.tvSunrise = Utils.findRequiredViewAsType(source, R.id.tvSunrise, "field 'tvSunrise'", TextView.class);
        target.tvSunsetKey = Utils.findRequiredViewAsType(source, R.id.tvSunsetKey, "field 'tvSunsetKey'", TextView.class);
        target.tvSunset = Utils.findRequiredViewAsType(source, R.id.tvSunset, "field 'tvSunset'", TextView.class);
        target.tvWeatherKey = Utils.findRequiredViewAsType(source, R.id.tvWeatherKey, "field 'tvWeatherKey'", TextView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tvWeather, "field 'tvWeather'", TextView.class);
        target.tvTimeKey = Utils.findRequiredViewAsType(source, R.id.tvTimeKey, "field 'tvTimeKey'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);

        //bind to click listeners
        View view;

        // The untyped view is fetched first because it is needed twice: cast for the field and
        // kept for the listener.
        view = Utils.findRequiredView(source, R.id.btnRefresh, "field 'btnRefresh' and method 'setBtnRefresh'");
        target.btnRefresh = Utils.castView(view, R.id.btnRefresh, "field 'btnRefresh'", Button.class);
        btnRefreshView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so a
        // double tap refreshes only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the captured constructor parameter rather than the field, so unbind
                // nulling the field does not affect this reference.
                target.setBtnRefresh();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'setBtnShare'");
        target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtnShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CurrentLocationWeatherActivity target = this.target;
        // A second unbind fails here instead of dereferencing views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so the guard above also catches calls made
        // later in teardown.
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.tvPlaceName = null;
        target.tvGridRef = null;
        target.tvTemperatureKey = null;
        target.tvTemperature = null;
        target.tvHumidityKey = null;
        target.tvHumidity = null;
        target.tvPressureKey = null;
        target.tvPressure = null;
        target.tvCloudsKey = null;
        target.tvClouds = null;
        target.tvWindSpeedKey = null;
        target.tvWindSpeed = null;
        target.tvWindforceKey = null;
        target.tvWindforce = null;
        target.tvSunriseKey = null;
        target.tvSunrise = null;
        target.tvSunsetKey = null;
        target.tvSunset = null;
        target.tvWeatherKey = null;
        target.tvWeather = null;
        target.tvTimeKey = null;
        target.tvTime = null;
        target.btnRefresh = null;
        target.btnShare = null;

        // Removing the listeners drops the views' references to the anonymous classes, which hold
        // the activity.
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;

        btnShareView.setOnClickListener(null);
        btnShareView = null;
    }
}
