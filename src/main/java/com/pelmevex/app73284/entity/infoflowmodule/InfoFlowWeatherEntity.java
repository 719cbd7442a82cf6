/*
 * Four strings, each stored and returned unchanged by its accessor pair; no method here derives
 * one field from another.
 */
package com.pelmevex.app73284.entity.infoflowmodule;

/**
 * Module "weather" of an info flow; the app fills it from the user's current weather.
 */
public class InfoFlowWeatherEntity {
    private String city;
    private String tips;
    /**
     * Text, not an enum, so any value is accepted and kept as given.
     */
    private String weather_type;
    private String icon;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getWeather_type() {
        return weather_type;
    }

    public void setWeather_type(String weather_type) {
        this.weather_type = weather_type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
