/*
 * Loads a privacy policy page into a WebView with JavaScript, plugins and file access turned on.
 * On back it returns to the start screen, reusing the instance already in the task.
 */
package com.brasatec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class Photoframe_Privacypolicy_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe_privacypolicy);

        WebView webView = findViewById(R.id.webview);
        webView.loadUrl("https://policy.example/privacy");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // super.onBackPressed finishes this screen before the start screen is brought forward.
        startActivity(new Intent(getApplicationContext(), Photoframe_Start_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

    }
}
