/*
 * Shows one song's lyrics. onCreate reads the title and asset name from the launching intent, sets
 * the screen title, loads a banner ad and starts ContentLirik. ContentLirik shows a progress
 * dialog, reads the asset text on a background thread into the lirik field, and then shows it in
 * the TextView. The play button opens FatmaMusics with the title. asset_cnt must be set before the
 * task starts, because doInBackground reads it.
 */
package com.lanrevex.badbunny;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("ALL")
public class FatmaLyrics extends AppCompatActivity {
    ProgressDialog fatmaProgress;
    private TextView fatmaLyrics;
    private ImageButton tombolplayfatma;
    public String judul, lirik, asset_cnt;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fatma_lyrics);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        // The keys "text" and "assetlirik" match the extras that ListViewAdapter puts. With no
        // extras, judul and asset_cnt stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            judul = bundle.getString("text");
            asset_cnt = bundle.getString("assetlirik");
        }
        setTitle(judul);
        fatmaLyrics = findViewById(R.id.lirik);
        //Load the lyrics from the assets
        new ContentLirik().execute();

        //Load AdMob banner
        mAdView = findViewById(R.id.fatmaAds);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.TestDevice)).build(); //Ads for test
        mAdView.loadAd(adRequest);

        //Open the song player
        tombolplayfatma = findViewById(R.id.tombolplay);
        tombolplayfatma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent listmusic = new Intent(getApplicationContext(), FatmaMusics.class);
                // FatmaMusics reads "judul" and appends it to its song URL.
                listmusic.putExtra("judul", judul);
                startActivity(listmusic);
            }
        });
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground runs off it. They
     * share lirik and fatmaProgress through the outer activity.
     */
    private class ContentLirik extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            fatmaProgress = new ProgressDialog(FatmaLyrics.this);
            fatmaProgress.setIndeterminate(false);
            fatmaProgress.setMessage("Loading...");
            fatmaProgress.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                //read the whole lyrics asset
                InputStream is = getAssets().open(asset_cnt);
                // The whole asset is read with one read call into a buffer sized by available(),
                // then decoded with the platform default charset.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                lirik = new String(buffer);
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            return null;
        }

        //What happen after loaded
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // If opening or reading the asset threw, lirik is still null and the TextView keeps
            // its layout text. The dialog is dismissed either way.
            if (lirik != null) {
                fatmaLyrics.setText(lirik);
            }
            fatmaProgress.dismiss();
        }

    }
}
