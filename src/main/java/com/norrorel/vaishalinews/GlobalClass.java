/*
 * Holds data shared across screens for the life of the process: slider and side-image arrays, a
 * base URL, a live flag and header text, each stored and read through plain setters and getters.
 * Activities reach it by casting getApplicationContext(), and each field stays null or false until
 * its setter runs.
 */
package com.norrorel.vaishalinews;

import android.app.Application;

import org.json.JSONArray;

public class GlobalClass extends Application {
    public JSONArray sliderItems;
    public String baseUrl;
    /**
     * AboutUsActivity reads this flag to choose the screen it starts on back.
     */
    public boolean showLive;
    public JSONArray sideImages;
    public String headerText;
    public JSONArray getSliderItems() {
        return sliderItems;
    }
    public void setSliderItems(JSONArray sliderItems) {
        this.sliderItems = sliderItems;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setShowLive(boolean showLive) {
        this.showLive = showLive;
    }

    public JSONArray getSideImages() {
        return sideImages;
    }

    public void setSideImages(JSONArray sideImages) {
        this.sideImages = sideImages;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }


    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean isShowLive() {
        return showLive;
    }

    public String getHeaderText() {
        return headerText;
    }

}
