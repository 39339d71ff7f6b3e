/*
 * Shows AboutUsActivity's screen with its Back handling, then replaces the page its onCreate
 * loaded with the contact_2 asset.
 */
package com.norrorel.vaishalinews;

import android.os.Bundle;

/**
 * Shows the Important Contact page. Back returns as on AboutUsActivity.
 */
public class MyContactActivity extends AboutUsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aboutWebView.loadUrl("file:///android_asset/contact_2.html");
    }
}
