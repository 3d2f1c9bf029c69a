/*
 * Shows the saved images of one folder in a grid, with a banner ad, a back button and a
 * placeholder image when nothing is found. Each onResume asks for read access on API 23 and above
 * when it is missing. It scans the folder into the shared ImageStore.images list through
 * loadImages only while read access is held, then sorts that list in descending order and binds it
 * to a new ImageGridAdapter. A grant that arrives later in onRequestPermissionsResult rescans the
 * folder, and a final refusal sets readRefused so that onResume stops asking.
 */
package com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;

import java.io.File;
import java.util.Collections;

import unnamed.ImageGridAdapter;
import unnamed.ImageStore;
import unnamed.AdLoadListener;

public class Delegate_MyCreationActivity extends Activity {
    
    public GridView imageGrid;
    public ImageGridAdapter imageAdapter;
    public ImageView emptyImage;
    /**
     * Set when the user has refused read access for good. It lives only on this instance, so a
     * recreated activity starts at false and asks once more.
     */
    public boolean readRefused;

    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Delegate_MyCreationActivity.this.finish();
        }
    }

    public ImageView backButton;

    /**
     * Rebuilds ImageStore.images from the folder's entries, walking the listing from its last
     * index down to 0. Clearing first keeps repeated calls from adding duplicates.
     */
    public final void loadImages() {
        ImageStore.images.clear();
        File folder = new File("/mnt/sdcard/LoveFrames/");
        // listFiles yields null when the folder is absent or cannot be read, and the list then
        // stays empty after the clear above.
        File[] pictures = folder.listFiles();
        if (pictures != null) {
            int i = pictures.length;
            while (true) {
                i--;
                if (i >= 0) {
                    String path = pictures[i].toString();
                    File f = new File(path);
                    // Entries of 1024 bytes or less are skipped with only a log line. Larger ones
                    // are kept when the path contains .jpg, .png or .jpeg anywhere, matched
                    // case-sensitively, so a 5000-byte a.jpg is kept while a 5000-byte A.JPG is
                    // not.
                    if (f.length() <= 1024) {
                        Log.i("Invalid Image", "Delete Image");
                    } else if (f.toString().contains(".jpg") || f.toString().contains(".png") || f.toString().contains(".jpeg")) {
                        ImageStore.images.add(path);
                    }
                    // Every path is printed, whether it was kept or skipped.
                    System.out.println(path);
                } else {
                    return;
                }
            }
        } else {
            System.out.println("Empty Folder");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_activity_my_creation);
        LinearLayout adContainer = findViewById(R.id.banner_container);


        com.facebook.ads.AdView adsManager = new com.facebook.ads.AdView(Delegate_MyCreationActivity.this, getString(R.string.banner_fb2), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        adsManager.loadAd(adsManager.buildLoadAdConfig().withAdListener(new AdLoadListener(Delegate_MyCreationActivity.this)).build());
        // Add the ad view to your activity layout
        adContainer.addView(adsManager);

    }

    @Override
    public void onResume() {
        super.onResume();
        emptyImage = findViewById(R.id.novideoimg);
        imageGrid = findViewById(R.id.lstList);
        // On API 23 and above a missing read permission is requested here, unless it was refused
        // for good; the answer arrives in onRequestPermissionsResult under request code 5.
        if (Build.VERSION.SDK_INT >= 23 && !readRefused && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
        }
        // While read access is still missing, the scan is skipped and ImageStore.images keeps
        // whatever it already held.
        if(Build.VERSION.SDK_INT < 23) {
            loadImages();
        } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }


        if (ImageStore.images.size() <= 0) {
            emptyImage.setVisibility(View.VISIBLE);
            imageGrid.setVisibility(View.GONE);
        } else {
            emptyImage.setVisibility(View.GONE);
            imageGrid.setVisibility(View.VISIBLE);
        }
        this.backButton = findViewById(R.id.back);
        this.backButton.setOnClickListener(new BackClickListener());
        // Sorting and then reversing gives descending order by full path string, so .../b.png
        // comes before .../a.jpg. The adapter is built from the shared list after this reorder.
        Collections.sort(ImageStore.images);
        Collections.reverse(ImageStore.images);
        this.imageAdapter = new ImageGridAdapter(this, ImageStore.images);
        this.imageGrid.setAdapter(this.imageAdapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        // Only request code 5, the code used by both permission requests in this class, is
        // handled.
        if (code != 5) {
            return;
        }
        // An interrupted permission request delivers no results
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is read because exactly one permission is ever requested. On
        // denial it asks again while the permission is missing and the user can still be asked; a
        // refusal for good (or by the system) answers at once, so asking again would loop.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else if( checkSelfPermission( Manifest.permission.READ_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED ) {
            readRefused = !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (!readRefused)
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
        }
    }

}
