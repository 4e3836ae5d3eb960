package com.lanrevex.badbunny;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {
    private AdView fAdview;
    /**
     * The keys of each song row: RecentSong.doInBackground writes them and the adapter reads them.
     */
    public static String JUDUL = "text";
    public static String ASSET = "asset";
    ProgressDialog fatmaProgress;
    ListView fatmalist;
    ListViewAdapter adapter;
    ArrayList<HashMap<String, String>> arraylist;
    String[] song_titles, asset_src;
    InterstitialAd intersFatma;
    private static final int INTERSTITIAL_SHOW_PERCENT = 50;
    private static final String screenName = "RESULT";

    @Override
    //Simple Menu
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status = true;

        if (item.getItemId() == R.id.music) {
            //Open Musics
            Intent song = new Intent(MainActivity.this, FatmaMusics.class);
            startActivity(song);
        } else {
            status = super.onOptionsItemSelected(item);
        }
        return status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        intersFatma = new InterstitialAd(this);
        intersFatma.setAdUnitId(getString(R.string.AdmobInters));

        //Add Ads fAdview
        fAdview = findViewById(R.id.fatmaAds);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.TestDevice)).build(); //Ads for test
        fAdview.loadAd(adRequest);
        // The same request object serves both the banner and the interstitial.
        intersFatma.loadAd(adRequest);
        //The song list is loaded once the interstitial has loaded or has failed to load
        intersFatma.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The list task starts here or in onAdFailedToLoad. Each call runs a new task and
                // replaces the adapter.
                showInterstitial();
                new RecentSong().execute();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                new RecentSong().execute();
            }

            private void showInterstitial() {
                // Show the ad if it's ready
                if (intersFatma.isLoaded()) {
                    intersFatma.show();
                }
            }

            class RecentSong extends AsyncTask<Void, Void, Void> {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Shown on the UI thread and dismissed in onPostExecute after the adapter is
                    // set.
                    fatmaProgress = new ProgressDialog(MainActivity.this);
                    fatmaProgress.setIndeterminate(false);
                    fatmaProgress.setMessage("Loading...");
                    fatmaProgress.show();
                }

                @Override
                protected Void doInBackground(Void... arg0) {
                    // Create an array
                    arraylist = new ArrayList<HashMap<String, String>>();
                    //get arrays from resources
                    song_titles = getResources().getStringArray(R.array.song_titles);
                    asset_src = getResources().getStringArray(R.array.asset_src);
                    try {
                        // Fixed five-second pause on the background thread, so the progress dialog
                        // stays up for at least that long.
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // asset_src is read at the same index, so it needs at least as many entries as
                    // song_titles. Fewer throws ArrayIndexOutOfBoundsException, and extra entries
                    // are ignored. With 10 titles, 10 rows are built in array order.
                    for (int i = 0; i < song_titles.length; i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put(JUDUL, song_titles[i]);
                        map.put(ASSET, asset_src[i]);
                        arraylist.add(map);

                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    // Locate the listview
                    fatmalist = findViewById(R.id.listview);
                    // Pass the results into ListViewAdapter
                    adapter = new ListViewAdapter(MainActivity.this, arraylist);
                    // Set the adapter to the ListView
                    fatmalist.setAdapter(adapter);
                    fatmaProgress.dismiss();
                }
            }
        });
    }
}
