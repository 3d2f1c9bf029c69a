/*
 * Builds a grid of thirty sticker thumbnails from the assets' Sticker/ folder and hands a tap back
 * to the caller only through the default shared preferences. No activity result is set, so the
 * editor has to read the pick itself when it resumes.
 */
package com.es.loveframe;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;

import unnamed.FrameThumbAdapter;

/**
 * Sticker picker: a tap stores the zero-based position as sticker_id, with sticker_id.true = 1 so
 * the screen that resumes next adds it once, and closes.
 */
public class ListSticker extends AppCompatActivity {
    /**
     * Names follow the zero-based index, so the stored position equals the file number: a tap at
     * position 3 means sticker_3.png.
     */
    public String stickerFiles[] = new String[30];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_sticker);
        for (int i = 0; i < stickerFiles.length; i++)
            stickerFiles[i] = "sticker_" + i + ".png";
        GridView gallery = (GridView) findViewById(R.id.gridSticker);
        gallery.setAdapter(new FrameThumbAdapter(this, "Sticker/", stickerFiles));
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(ListSticker.this).edit();
                ed.putInt("sticker_id", position);
                ed.putInt("sticker_id.true", 1);
                // apply changes the in-memory preferences at once and writes to disk later, so a
                // screen that resumes right after finish already sees both values.
                ed.apply();
                finish();
            }
        });
    }
}
