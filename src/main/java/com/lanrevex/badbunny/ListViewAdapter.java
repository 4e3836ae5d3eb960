/*
 * Turns the song list built by MainActivity into ListView rows. Each entry is a map holding a
 * title under MainActivity.JUDUL and an asset name under MainActivity.ASSET. Each row shows the
 * title, and tapping it opens FatmaLyrics with the asset name and title as extras.
 */
package com.lanrevex.badbunny;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("ALL")
//Simple : ListViewAdapter
public class ListViewAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<HashMap<String, String>> data;
    /**
     * This field is shared by all rows and is overwritten by every getView call and every click.
     */
    HashMap<String, String> resultp = new HashMap<String, String>();

    public ListViewAdapter(Context context,
                           ArrayList<HashMap<String, String>> arraylist) {
        this.context = context;
        data = arraylist;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Each call inflates a new row from fatma_adapter. The final position is captured for the
     * click listener.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        //Inflate one row per song
        TextView daftar_fatma;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.fatma_adapter, parent, false);
        resultp = data.get(position);

        daftar_fatma = itemView.findViewById(R.id.textView2);
        daftar_fatma.setText(resultp.get(MainActivity.JUDUL));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The map is fetched again by position because resultp may since have been
                // overwritten by another row's getView.
                resultp = data.get(position);
                Intent intent = new Intent(context, FatmaLyrics.class);
                // These extra keys must match the ones FatmaLyrics reads: "assetlirik" for the
                // asset and "text" for the title.
                intent.putExtra("assetlirik", resultp.get(MainActivity.ASSET));
                intent.putExtra("text", resultp.get(MainActivity.JUDUL));
                //Open the lyrics screen
                context.startActivity(intent);
            }
        });
        return itemView;
    }
}
