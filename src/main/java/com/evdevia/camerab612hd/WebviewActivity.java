package com.evdevia.camerab612hd;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows the app's guide, a page in the assets. */
public class WebviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/guide.html");
    }
}
