/*
 * Full-screen picker with two grids of thumbnail images, one of bubble styles and one of fonts.
 * Tapping a cell saves that cell's position to the default shared preferences under bubble_id or
 * font_id. Two flags record whether each grid has been tapped while this activity lives. The
 * activity closes once both flags are set, either on the second grid tap or from the DONE label.
 * At start, the saved bubble position is read back to scroll the bubble grid to it.
 */
package com.es.loveframe;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;

import unnamed.BubbleFontAdapter;

public class ListBubble extends AppCompatActivity {
    /**
     * Set by the first tap on the bubble grid and never reset while the activity lives; together
     * with fontChosen it decides when DONE or a grid tap closes the screen.
     */
    public boolean bubbleChosen = false;
    public boolean fontChosen = false;

    /**
     * Holds 121 asset names, bubble_0 to bubble_120, one grid cell each in this order; a tapped
     * position is an index into this array and is the number stored as bubble_id.
     */
    public String bubbleFiles[] = {"bubble_0.png", "bubble_1.png",
            "bubble_2.png", "bubble_3.png", "bubble_4.png", "bubble_5.png",
            "bubble_6.png", "bubble_7.png", "bubble_8.png", "bubble_9.png", "bubble_10.png", "bubble_11.png", "bubble_12.png", "bubble_13.png", "bubble_14.png",
            "bubble_15.png", "bubble_16.png", "bubble_17.png", "bubble_18.png", "bubble_19.png", "bubble_20.png", "bubble_21.png", "bubble_22.png", "bubble_23.png",
            "bubble_24.png", "bubble_25.png", "bubble_26.png", "bubble_27.png", "bubble_28.png", "bubble_29.png", "bubble_30.png", "bubble_31.png", "bubble_32.png",
            "bubble_33.png", "bubble_34.png", "bubble_35.png", "bubble_36.png", "bubble_37.png", "bubble_38.png", "bubble_39.png", "bubble_40.png", "bubble_41.png",
            "bubble_42.png", "bubble_43.png", "bubble_44.png", "bubble_45.png", "bubble_46.png", "bubble_47.png", "bubble_48.png", "bubble_49.png", "bubble_50.png",
            "bubble_51.png", "bubble_52.png", "bubble_53.png", "bubble_54.png", "bubble_55.png", "bubble_56.png", "bubble_57.png", "bubble_58.png", "bubble_59.png",
            "bubble_60.png", "bubble_61.png", "bubble_62.png", "bubble_63.png", "bubble_64.png", "bubble_65.png", "bubble_66.png", "bubble_67.png", "bubble_68.png",
            "bubble_69.png", "bubble_70.png", "bubble_71.png", "bubble_72.png", "bubble_73.png", "bubble_74.png", "bubble_75.png", "bubble_76.png", "bubble_77.png",
            "bubble_78.png", "bubble_79.png", "bubble_80.png", "bubble_81.png", "bubble_82.png", "bubble_83.png", "bubble_84.png", "bubble_85.png", "bubble_86.png",
            "bubble_87.png", "bubble_88.png", "bubble_89.png", "bubble_90.png", "bubble_91.png", "bubble_92.png", "bubble_93.png", "bubble_94.png", "bubble_95.png",
            "bubble_96.png", "bubble_97.png", "bubble_98.png", "bubble_99.png", "bubble_100.png", "bubble_101.png", "bubble_102.png", "bubble_103.png",
            "bubble_104.png", "bubble_105.png", "bubble_106.png", "bubble_107.png", "bubble_108.png", "bubble_109.png", "bubble_110.png", "bubble_111.png",
            "bubble_112.png", "bubble_113.png", "bubble_114.png", "bubble_115.png", "bubble_116.png", "bubble_117.png", "bubble_118.png", "bubble_119.png",
            "bubble_120.png"};
    /**
     * Holds 30 names, font_0 to font_29, indexed the same way for font_id.
     */
    public String fontFiles[] = {"font_0.png", "font_1.png",
            "font_2.png", "font_3.png", "font_4.png", "font_5.png",
            "font_6.png", "font_7.png", "font_8.png", "font_9.png", "font_10.png", "font_11.png", "font_12.png", "font_13.png", "font_14.png",
            "font_15.png", "font_16.png", "font_17.png", "font_18.png", "font_19.png", "font_20.png", "font_21.png", "font_22.png", "font_23.png",
            "font_24.png", "font_25.png", "font_26.png", "font_27.png", "font_28.png", "font_29.png"};
    public RelativeLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, which is why this and the
        // fullscreen flags come ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        rootLayout = new RelativeLayout(this);
        rootLayout.setBackgroundColor(Color.parseColor("#383330"));
        setContentView(R.layout.choice_bubble_font);
        TextView doneText=findViewById(R.id.txt_tit);
        doneText.setText("DONE");
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nested ternary picks the message from what is still missing: with only
                // fontChosen true it asks for a bubble, with only bubbleChosen true it asks for a
                // font, and with neither it asks for both.
                if(bubbleChosen&&fontChosen) finish();
                else Toast.makeText(ListBubble.this,bubbleChosen||fontChosen?fontChosen?"Please choose bubble!":"Please choose font!":"Please choose bubble and font!", Toast.LENGTH_SHORT).show();
            }
        });
        GridView bubbleGrid = findViewById(R.id.gridView1);
        bubbleGrid.setBackgroundColor(Color.parseColor("#ffffff"));
        // Set the Adapter to it
        bubbleGrid.setAdapter(new BubbleFontAdapter(this, bubbleFiles));
        bubbleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // finish() only schedules the close, so the preference writes below still run even
                // when this tap completes the pair.
                bubbleChosen = true;
                if (fontChosen)
                    finish();
                SharedPreferences.Editor ed = PreferenceManager
                        .getDefaultSharedPreferences(ListBubble.this).edit();
                ed.putInt("bubble_id", position);
                // Both grids set this same key, so it reads 1 after either kind of choice; apply()
                // saves in the background without blocking the tap.
                ed.putInt("bubble_id.true", 1);
                ed.apply();
            }
        });
        // Falls back to position 1 when no bubble has been saved yet; the font grid gets no such
        // restore and opens at its top.
        bubbleGrid.setSelection(PreferenceManager
                .getDefaultSharedPreferences(this).getInt("bubble_id", 1));

        GridView fontGrid = findViewById(R.id.gridView);
        fontGrid.setBackgroundColor(Color.parseColor("#ffffff"));

        fontGrid.setAdapter(new BubbleFontAdapter(this, fontFiles));

        fontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Mirrors the bubble handler: a tap after a bubble was already chosen closes the
                // screen, and the writes below still happen.
                fontChosen = true;
                if (bubbleChosen)
                    finish();
                SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(ListBubble.this).edit();
                // The grid position is stored as is, so tapping the first font cell stores 0.
                ed.putInt("font_id", position);
                ed.putInt("bubble_id.true", 1);
                ed.apply();
            }
        });

        Toast.makeText(this, "Sroll to show more Bubble and Font", Toast.LENGTH_SHORT).show();
    }
}
