/*
 * Holds four weather values as strings: city name, weather text, picture and type. No field is
 * parsed or checked, so each comes back as stored and stays null until set.
 */
package com.pelmevex.app73284.entity.weather;

/**
 * Current weather of the user's city.
 */
public class HomeWeatherEntity {
    private String city_name;
    private String weather;
    private String weather_pic;
    private String weather_type;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeather_pic() {
        return weather_pic;
    }

    public void setWeather_pic(String weather_pic) {
        this.weather_pic = weather_pic;
    }

    public String getWeather_type() {
        return weather_type;
    }

    public void setWeather_type(String weather_type) {
        this.weather_type = weather_type;
    }
}
