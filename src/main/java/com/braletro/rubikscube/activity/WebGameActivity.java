package com.braletro.rubikscube.activity;

/**
 * The online cube game: a web page like any other, opened from the Play tab.
 */
public class WebGameActivity extends WebViewActivity {
}
