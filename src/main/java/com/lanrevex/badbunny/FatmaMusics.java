package com.lanrevex.badbunny;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Loads a song page in a WebView, using the R.string.UrlSongs prefix.
 */
public class FatmaMusics extends AppCompatActivity {
    private AdView fatmaAds;
    WebView fatwaWeb;
    private String judul, artist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fatma_musics);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        //Add Ads
        fatmaAds = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.TestDevice)).build(); //Ads for test
        fatmaAds.loadAd(adRequest);

        //Add Webview for the song page
        fatwaWeb = findViewById(R.id.letras);
        fatwaWeb.getSettings().setJavaScriptEnabled(true);
        fatwaWeb.getSettings().setPluginState(WebSettings.PluginState.ON);
        fatwaWeb.getSettings().setSupportZoom(false);
        fatwaWeb.getSettings().setBuiltInZoomControls(false);
        fatwaWeb.getSettings().setSupportMultipleWindows(true);
        fatwaWeb.setWebViewClient(new WebViewClient() {
        });
        Bundle bagikan = getIntent().getExtras();
        // MainActivity's menu starts this screen with no extras, so the bundle can be null.
        if (bagikan != null) {
            judul = bagikan.getString("judul");
            artist = bagikan.getString("artist");
        }
        //the artist is always the app name
        artist = getResources().getString(R.string.app_name);

        // Any "artist" extra is replaced by the app name. With a title the URL is prefix + app
        // name + " - " + title. With none, it is prefix + app name.
        if (judul != null) {
            fatwaWeb.loadUrl(getString(R.string.UrlSongs) + artist + " - " + judul);
        } else {
            fatwaWeb.loadUrl(getString(R.string.UrlSongs) + artist);
        }
    }
}
