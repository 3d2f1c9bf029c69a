/*
 * Screen listing frame thumbnails in a grid under a banner ad. Tapping one opens OneFrame with a
 * 1-based frame number and waits for its result. When OneFrame ends with result code 4000, this
 * screen closes too; any other result leaves the grid showing.
 */
package com.es.loveframe;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import unnamed.AdLoadListener;
import unnamed.FrameThumbAdapter;

public class ListFrame extends AppCompatActivity {
	/**
	 * Holds 20 asset names, t1_0 to t1_19, shown as grid cells in this order.
	 */
	public String frameFiles[] = { "t1_0.png", "t1_1.png",
			"t1_2.png", "t1_3.png", "t1_4.png", "t1_5.png",
			"t1_6.png", "t1_7.png", "t1_8.png", "t1_9.png", "t1_10.png", "t1_11.png", "t1_12.png", "t1_13.png", "t1_14.png",
			"t1_15.png", "t1_16.png", "t1_17.png", "t1_18.png",  "t1_19.png"};

	public RelativeLayout rootLayout;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootLayout = new RelativeLayout(this);
		rootLayout.setBackgroundColor(Color.parseColor("#383330"));
		setContentView(R.layout.choice_frame);

		// The banner goes into the layout's banner_container view, so choice_frame must provide
		// that id.
		final LinearLayout linearLayout = findViewById(R.id.banner_container);

		// Add the ad view to your activity layout
        final AdView adView = new AdView(this, getString(R.string.banner_fb4), AdSize.BANNER_HEIGHT_50);
		final AdLoadListener adloadListener = new AdLoadListener(this);
        adView.loadAd();
        adView.buildLoadAdConfig().withAdListener(adloadListener);
        linearLayout.addView(adView);

		ImageView back=findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back icon behaves the same as the system back key.
				onBackPressed();
			}
		});
		GridView gallery = findViewById(R.id.gridview1);
		gallery.setBackgroundColor(Color.parseColor("#e4e4e4"));
		gallery.setAdapter(new FrameThumbAdapter(this, frameFiles));
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
									long id) {
				Intent intent = new Intent(ListFrame.this, OneFrame.class);
				// Positions start at 0 while frame numbers start at 1: tapping the first cell,
				// t1_0.png, sends number_frame 1.
				intent.putExtra("number_frame", position + 1);
				// Request code 2000 is what onActivityResult checks before closing.
				startActivityForResult(intent, 2000);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// OneFrame returns 4000 when the whole chooser flow should close
		if(resultCode==4000 && requestCode==2000)finish();

	}
}
