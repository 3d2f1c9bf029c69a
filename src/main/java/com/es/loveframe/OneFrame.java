/*
 * Builds a single-frame photo editor screen. A picked or camera-captured photo goes into bkView,
 * under a frame image loaded from assets, and the user can lay stickers and text bubbles over it
 * inside canvasLayout. onCreate positions every button from the screen size. onActivityResult
 * sends picker and camera results either into the background view or into a new sticker. onResume
 * picks up sticker and bubble choices that ListSticker and ListBubble leave in the default
 * SharedPreferences. The overlay being edited is tracked in the static selectedSticker and
 * selectedBubble fields, which every add method and select callback updates. Saving has two paths:
 * saveImage crops and writes on the UI thread and then opens the share screen, while SaveImageTask
 * writes the full render in the background and then shares it or opens FreeCollageDone.
 */
package com.es.loveframe;

import android.Manifest;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;
import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.activity.Delegate_ShareActivity;
import com.es.loveframe.view.BubbleTextView;
import com.es.loveframe.view.StickerView;
import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AdLoadListener;
import unnamed.ImageStore;
import unnamed.ScanCompletedListener;
import unnamed.TextInputDialog;

public class OneFrame extends AppCompatActivity {

    /**
     * Screen size in pixels, set once in onCreate from the default display. It drives every button
     * position, the square canvas size and the largest width a gallery image keeps before it is
     * scaled down.
     */
    public static int screenHeight;
    public static int screenWidth;
    public LinearLayout bottomLayout;
    /**
     * True while the frame thumbnail strip is shown and the four rotate buttons are hidden.
     * toggleButton flips it after swapping which of the two sets is visible.
     */
    public boolean isListVisible = true;
    public Button pickPhotoButton;
    public Button cameraButton, toggleButton;
    /**
     * Background photo view from the layout. It receives each decoded photo through replaceBitmap
     * and the rotation calls from the four rotate buttons.
     */
    public ViewCustom bkView;
    /**
     * Square container of screenWidth by screenWidth that holds the frame image and every overlay.
     * Both save paths render this view and nothing else.
     */
    public FrameLayout canvasLayout;
    public ImageView frameImage;
    public Button doneButton;
    public Button shareButton;
    public Button stickerButton;
    public LinearLayout topLayout;
    public RelativeLayout rootLayout;
    /**
     * Shared by SaveImageTask: its constructor creates and shows the dialog, and onPostExecute
     * dismisses it.
     */
    public ProgressDialog progressDialog;
    public Button pickStickerButton;
    public Button bubbleButton;
    public Button nudgeLeftButton;
    public Button nudgeRightButton;
    public Button rotateRightButton;
    public Button rotateLeftButton;
    /**
     * Written by saveImage with the cropped render, or with null when the render has no visible
     * pixel.
     */
    public static Bitmap croppedBitmap;
    /**
     * Statics, so they outlive one instance of the screen; onDestroy clears them only when they
     * belong to the instance being destroyed.
     */
    public static StickerView selectedSticker;
    public static BubbleTextView selectedBubble;
    /**
     * Requested with request code 1, which onRequestPermissionsResult checks. The grant results
     * come back in this same order.
     */
    public static String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Absolute path of the last file that saveImage tried to write. It is set before the write, so
     * it is set even when the write fails.
     */
    public String savedPath;

    /**
     * Routes four request codes. Code 1 is a gallery photo for the background, 2 is the camera
     * photo, 3 is a gallery image added as a sticker, and 2000 is the FreeCollageDone screen. A
     * 4000 result from that screen is passed on to this activity's own caller through setResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks run before the RESULT_OK gate, because 2000 and 4000 are custom codes
        // returned by FreeCollageDone, not RESULT_OK.
        if(resultCode == 2000 && requestCode == 2000){
            // Nothing returns here, but RESULT_OK is -1, so a 2000 result still stops at the
            // RESULT_OK check below.
            finish();
        }

        if(resultCode == 4000 && requestCode == 2000){
            setResult(4000);
            finish();
        }

        // Cancelled or failed picks end here, so the switch only reads data when the result was
        // OK.
        if(resultCode != RESULT_OK)
            return;
        switch(requestCode)
        {
            case 1://Choice from gallery
                // The picker returns a content Uri. getPathFromUri turns it into a file path so
                // that BitmapFactory can decode it from disk.
                Uri imageUri = data.getData();
                String path = getPathFromUri(imageUri);

                selectedImagePath = path;
                if(path != null)
                {
                    // decodeFile gives null for an unreadable or non-image file, and the break
                    // then leaves the background as it was.
                    Bitmap firstSelected = BitmapFactory.decodeFile(selectedImagePath);
                    if (firstSelected == null)
                        break;
                    // Images wider than the screen are scaled to screenWidth with their aspect
                    // kept. For example, a 2000x1500 image has ratio 1.333 and on a 1080-wide
                    // screen becomes 1080x810; narrower images are used as decoded. The false flag
                    // turns off bilinear filtering.
                    float aspectRatio=(firstSelected.getWidth()/(float)firstSelected.getHeight());
                    if (firstSelected.getWidth() > screenWidth) {
                        firstSelected = Bitmap.createScaledBitmap(firstSelected, screenWidth, (int)(screenWidth/aspectRatio), false);
                    }
                    bkView.replaceBitmap(firstSelected);
                    System.out.println("local image");
                }else
                    System.out.println("picasa image!");

                break;

            case 2:
                // Decode the camera photo with a sample size that keeps it near 700x1000
                String imagePath = new File(Environment.getExternalStorageDirectory() + File.separator + "image.jpg").getAbsolutePath();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode only fills outWidth and outHeight, without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                int outHeight = options.outHeight;
                int outWidth = options.outWidth;
                // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which a camera
                // photo does not need.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                // Height picks a factor first, and width then replaces it if the result would
                // still be wider than 1000. For a 3000x4000 photo, 4000/700 rounds to 6 and 3000/6
                // = 500, so the factor stays 6. For a 4000x600 photo the factor starts at 1, and
                // 4000/1 > 1000 gives round(4000/1000) = 4.
                int sampleSize = 1;
                if (outHeight > 700) {
                    sampleSize = Math.round((float) outHeight / 700);
                }
                options.inSampleSize = outWidth / sampleSize > 1000 ? Math.round((float) outWidth / 1000) : sampleSize;
                options.inJustDecodeBounds = false;
                bkView.replaceBitmap(BitmapFactory.decodeFile(imagePath, options));
                break;

            case 3:
                // Same steps as case 1, except that the image becomes a new sticker instead of the
                // background. This also overwrites selectedImagePath.
                Uri imageUri3 = data.getData();
                String path3 = getPathFromUri(imageUri3);

                selectedImagePath = path3;
                if(path3 != null)
                {
                    Bitmap firstSelected3 = BitmapFactory.decodeFile(selectedImagePath);
                    if (firstSelected3 == null)
                        break;
                    float aspectRatio=(firstSelected3.getWidth()/(float)firstSelected3.getHeight());
                    if (firstSelected3.getWidth() > screenWidth) {
                        firstSelected3 = Bitmap.createScaledBitmap(firstSelected3, screenWidth, (int)(screenWidth/aspectRatio), false);
                    }
                    addSticker(firstSelected3);
                    System.out.println("local image");
                }else
                    System.out.println("picasa image!");

                break;
            default:
                break;
        }
    }

    /**
     * Created in SaveImageTask.saveImage after each successful background save. It is kept in a
     * field so that the connection stays referenced while it runs.
     */
    public MediaScannerConnection mediaScanner;

    /**
     * Builds the whole screen in code on top of activity_one_frame. The order matters:
     * canvasLayout and bkView must exist before the button listeners can use them, and
     * overlayViews is created last, before onResume can add overlays.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both window calls come before setContentView; requestWindowFeature throws if it is
        // called after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_frame);

        // The interstitial starts loading as soon as the screen opens, with the ad unit id taken
        // from resources. Only saveImage shows it, and only if it has finished loading and is
        // still valid.
        fbInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_fb2));
        AdLoadListener showAdListener = new AdLoadListener(this);
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = fbInterstitialAd.buildLoadAdConfig().withAdListener(
                showAdListener
        ).build();

        fbInterstitialAd.loadAd(loadAdConfig);

        // Only the write permission is checked, but both storage permissions are requested. Setup
        // carries on while the request is pending, and the answer arrives in
        // onRequestPermissionsResult.
        int perm = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (perm != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, permissions, 1);

        rootLayout = findViewById(R.id.root_layout);
        rootLayout.setBackgroundColor(Color.parseColor("#e4e4e4"));

        // number_frame n loads Frame/f1_(n-1).png; for example, 5 loads f1_4.png. The default 0,
        // and any value outside 1 to 60, matches no case and keeps the f1_1.png set just above.
        int idframe = getIntent().getIntExtra("number_frame", 0);
        frameImage = new ImageView(this);
        frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_1.png"));
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        topLayout = new LinearLayout(this);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(screenWidth, screenWidth);
        topLayout.setX(0);
        topLayout.setY(screenHeight/5);
        topLayout.setLayoutParams(layoutParams);
        topLayout.setBackgroundColor(Color.parseColor("#e4e4e4"));

        switch (idframe) {
            case 1:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_0.png"));
                break;
            case 2:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_1.png"));
                break;
            case 3:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_2.png"));
                break;
            case 4:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_3.png"));
                break;
            case 5:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_4.png"));
                break;
            case 6:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_5.png"));
                break;
            case 7:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_6.png"));
                break;
            case 8:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_7.png"));
                break;
            case 9:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_8.png"));
                break;
            case 10:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_9.png"));
                break;
            case 11:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_10.png"));
                break;
            case 12:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_11.png"));
                break;
            case 13:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_12.png"));
                break;
            case 14:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_13.png"));
                break;
            case 15:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_14.png"));
                break;
            case 16:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_15.png"));
                break;
            case 17:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_16.png"));
                break;
            case 18:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_17.png"));
                break;
            case 19:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_18.png"));
                break;
            case 20:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_19.png"));
                break;
            case 21:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_20.png"));
                break;
            case 22:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_21.png"));
                break;
            case 23:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_22.png"));
                break;
            case 24:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_23.png"));
                break;
            case 25:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_24.png"));
                break;
            case 26:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_25.png"));
                break;
            case 27:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_26.png"));
                break;
            case 28:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_27.png"));
                break;
            case 29:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_28.png"));
                break;
            case 30:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_29.png"));
                break;
            case 31:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_30.png"));
                break;
            case 32:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_31.png"));
                break;
            case 33:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_32.png"));
                break;
            case 34:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_33.png"));
                break;
            case 35:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_34.png"));
                break;
            case 36:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_35.png"));
                break;
            case 37:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_36.png"));
                break;
            case 38:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_37.png"));
                break;
            case 39:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_38.png"));
                break;
            case 40:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_39.png"));
                break;
            case 41:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_40.png"));
                break;
            case 42:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_41.png"));
                break;
            case 43:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_42.png"));
                break;
            case 44:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_43.png"));
                break;
            case 45:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_44.png"));
                break;
            case 46:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_45.png"));
                break;
            case 47:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_46.png"));
                break;
            case 48:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_47.png"));
                break;
            case 49:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_48.png"));
                break;
            case 50:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_49.png"));
                break;
            case 51:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_50.png"));
                break;
            case 52:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_51.png"));
                break;
            case 53:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_52.png"));
                break;
            case 54:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_53.png"));
                break;
            case 55:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_54.png"));
                break;
            case 56:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_55.png"));
                break;
            case 57:
                frameImage.setImageBitmap(loadBitmapFromAssets(this,"Frame/f1_56.png"));
                break;
            case 58:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_57.png"));
                break;
            case 59:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_58.png"));
                break;
            case 60:
                frameImage.setImageBitmap(loadBitmapFromAssets(this, "Frame/f1_59.png"));
                break;
        }

        bkView = findViewById(R.id.bk1);
        bottomLayout = new LinearLayout(this);
        ActionBar.LayoutParams layoutParamsBottom = new ActionBar.LayoutParams(screenWidth, screenWidth);
        bottomLayout.setX(0);
        bottomLayout.setY(0);
        bottomLayout.setLayoutParams(layoutParamsBottom);
        bottomLayout.setBackgroundColor(Color.parseColor("#98cfaf"));

        // The canvas is moved down by a sixth of the screen height and made square. frameImage is
        // its first child, so stickers and bubbles added later draw on top of the frame.
        canvasLayout = findViewById(R.id.layout_view);
        canvasLayout.setY(screenHeight/6);
        canvasLayout.setX(0);
        canvasLayout.getLayoutParams().width = screenWidth;
        canvasLayout.getLayoutParams().height = screenWidth;
        canvasLayout.addView(frameImage);


        pickPhotoButton = new Button(this);
        // The four top buttons share one LayoutParams of a quarter width by a twelfth height and
        // are placed at x = 0, w/4, w/2 and 3w/4, so together they fill the top row.
        ActionBar.LayoutParams topButtonParams = new ActionBar.LayoutParams(screenWidth/4, screenHeight/12);
        pickPhotoButton.setX(0);
        pickPhotoButton.setY(0);
        pickPhotoButton.setLayoutParams(topButtonParams);
        pickPhotoButton.setBackgroundResource(R.drawable.btn1);
        pickPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 sends the chosen image to the background branch of
                // onActivityResult.
                Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(choosePictureIntent, "Select Picture"), 1);
            }
        });

        cameraButton = new Button(this);
        cameraButton.setX(screenWidth/4);
        cameraButton.setY(0);
        cameraButton.setLayoutParams(topButtonParams);
        cameraButton.setBackgroundResource(R.drawable.btn2);

        cameraButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The camera writes to image.jpg in external storage through a FileProvider
                // content Uri. getUriForFile throws if the authority or the file location does not
                // match a declared provider.
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(OneFrame.this,
                                "com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.provider",
                                new File(Environment.getExternalStorageDirectory() + File.separator + "image.jpg")));
                startActivityForResult(cameraIntent, 2);
            }
        });

        doneButton = new Button(this);
        doneButton.setX(screenWidth/2);
        doneButton.setY(0);
        doneButton.setLayoutParams(topButtonParams);
        doneButton.setBackgroundResource(R.drawable.btn3);
        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Edit mode is turned off on whichever sticker and bubble are selected before
                // rendering, so the render shows them in their non-editing state.
                if (OneFrame.selectedSticker != null) {
                    OneFrame.selectedSticker.setInEdit(false);
                }
                if (OneFrame.selectedBubble != null) {
                    OneFrame.selectedBubble.setInEdit(false);
                }
                saveImage();
            }
        });

        shareButton = new Button(this);
        shareButton.setX(screenWidth * 3 /4);
        shareButton.setY(0);
        shareButton.setLayoutParams(topButtonParams);
        shareButton.setBackgroundResource(R.drawable.btn4);
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (OneFrame.selectedSticker != null) {
                    OneFrame.selectedSticker.setInEdit(false);
                }
                if (OneFrame.selectedBubble != null) {
                    OneFrame.selectedBubble.setInEdit(false);
                }

                // Unlike saveImage, this renders the whole canvas without cropping. The new ARGB
                // bitmap starts transparent, so the background drawable, or white when there is
                // none, is painted first. share=true then makes SaveImageTask open the share
                // chooser.
                Bitmap bitmap = Bitmap.createBitmap(canvasLayout.getWidth(), canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
                {
                    Canvas canvas = new Canvas(bitmap);
                    Drawable bgDrawable = canvasLayout.getBackground();
                    if (bgDrawable!=null)
                        bgDrawable.draw(canvas);
                    else
                        canvas.drawColor(Color.WHITE);
                    canvasLayout.draw(canvas);
                }

                new SaveImageTask(bitmap, true).execute();
            }
        });




        stickerButton = new Button(this);
        // The bottom row uses a quarter width by a thirteenth height and sits at h - h/12. On a
        // 1080x1920 screen that is y = 1760, with buttons 147 pixels tall.
        ActionBar.LayoutParams layoutParamsStickerBub = new ActionBar.LayoutParams(screenWidth/4, screenHeight/13);
        stickerButton.setX(screenWidth * 1 / 4);
        stickerButton.setY(screenHeight - screenHeight/12);
        stickerButton.setLayoutParams(layoutParamsStickerBub);
        stickerButton.setBackgroundResource(R.drawable.btn9);
        stickerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ListSticker does not return a result to this screen; its choice is read back
                // from SharedPreferences in onResume.
                startActivity(new Intent(OneFrame.this, ListSticker.class));
            }
        });

        pickStickerButton = new Button(this);

        pickStickerButton.setX(screenWidth * 2 / 4);
        pickStickerButton.setY(screenHeight - screenHeight/12);
        pickStickerButton.setLayoutParams(layoutParamsStickerBub);
        pickStickerButton.setBackgroundResource(R.drawable.btn10);
        pickStickerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 3 sends the chosen image to the sticker branch of onActivityResult.
                startActivityForResult(Intent.createChooser(choosePictureIntent, "Select Picture"), 3);
            }
        });

        bubbleButton = new Button(this);

        bubbleButton.setX(screenWidth * 3 / 4);
        bubbleButton.setY(screenHeight - screenHeight/12);
        bubbleButton.setLayoutParams(layoutParamsStickerBub);
        bubbleButton.setBackgroundResource(R.drawable.btn11);
        bubbleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(OneFrame.this, ListBubble.class));
            }
        });


        HorizontalListView frameStrip = findViewById(R.id.listview);

        frameStrip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    final AdapterView<?> parent, //The AdapterView where the click happened
                    final View view, //The view within the AdapterView that was clicked (this will be a view provided by the adapter)
                    final int position, //The position of the view in the adapter
                    final long id //The row id of the item that was clicked
            ){
                // Strip position p loads Frame/f1_p.png directly, so position 0 is f1_0. This
                // differs from the number_frame mapping in onCreate, which subtracts one.
                frameImage.setImageBitmap(loadBitmapFromAssets(OneFrame.this,"Frame/f1_" + position + ".png"));
            }
        });

        // heightInDp is the display height in dp. When screenHeight equals heightPixels,
        // screenHeight / heightInDp is the density, so stripHeight is 75 dp in pixels; at density
        // 2.625 that is about 197 pixels.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float heightInDp = metrics.heightPixels / metrics.density;
        float stripHeight = screenHeight / heightInDp * 75;


        frameStrip.setAdapter(thumbAdapter);


        frameStrip.setBackgroundColor(Color.parseColor("#e4e4e4"));
        // The strip sits just above the bottom row. The four rotate buttons below use the same y,
        // so the strip and the buttons share one band and toggleButton shows only one of them at a
        // time.
        frameStrip.setY(screenHeight - screenHeight/13 - stripHeight);

        rotateLeftButton = new Button(this);
        rotateLeftButton.setX(screenWidth * 0 / 4);
        rotateLeftButton.setY(screenHeight - screenHeight/13 - stripHeight);
        rotateLeftButton.setLayoutParams(layoutParamsStickerBub);
        rotateLeftButton.setBackgroundResource(R.drawable.btn8);
        rotateLeftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The outer two buttons call rotateQuarter with -1 and 1, and the inner two call
                // nudgeRotation with -1 and 1.
                bkView.rotateQuarter(-1);
            }
        });

        nudgeLeftButton = new Button(this);

        nudgeLeftButton.setX(screenWidth * 1 /4);
        nudgeLeftButton.setY(screenHeight - screenHeight/13 - stripHeight);
        nudgeLeftButton.setLayoutParams(layoutParamsStickerBub);
        nudgeLeftButton.setBackgroundResource(R.drawable.btn5);
        nudgeLeftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bkView.nudgeRotation(-1);
            }
        });

        nudgeRightButton = new Button(this);

        nudgeRightButton.setX(screenWidth * 2 / 4);
        nudgeRightButton.setY(screenHeight - screenHeight/13 - stripHeight);
        nudgeRightButton.setLayoutParams(layoutParamsStickerBub);
        nudgeRightButton.setBackgroundResource(R.drawable.btn6);
        nudgeRightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bkView.nudgeRotation(1);
            }
        });

        rotateRightButton = new Button(this);

        rotateRightButton.setX(screenWidth * 3 / 4);
        rotateRightButton.setY(screenHeight - screenHeight/13 - stripHeight);
        rotateRightButton.setLayoutParams(layoutParamsStickerBub);
        rotateRightButton.setBackgroundResource(R.drawable.btn7);
        rotateRightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bkView.rotateQuarter(1);
            }
        });

        toggleButton = new Button(this);

        toggleButton.setX(screenWidth * 0 / 4);
        toggleButton.setY(screenHeight - screenHeight/12);
        toggleButton.setLayoutParams(layoutParamsStickerBub);
        toggleButton.setBackgroundResource(R.drawable.btn12);
        toggleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // When the strip is shown it is swapped for the rotate buttons, and the other way
                // round. The icon switches between btn13 and btn12 to show which set is visible.
                if (isListVisible) {
                    toggleButton.setBackgroundResource(R.drawable.btn13);
                    frameStrip.setVisibility(View.GONE);
                    rotateLeftButton.setVisibility(View.VISIBLE);
                    nudgeLeftButton.setVisibility(View.VISIBLE);
                    nudgeRightButton.setVisibility(View.VISIBLE);
                    rotateRightButton.setVisibility(View.VISIBLE);
                } else {
                    toggleButton.setBackgroundResource(R.drawable.btn12);
                    rotateLeftButton.setVisibility(View.GONE);
                    nudgeLeftButton.setVisibility(View.GONE);
                    nudgeRightButton.setVisibility(View.GONE);
                    rotateRightButton.setVisibility(View.GONE);
                    frameStrip.setVisibility(View.VISIBLE);
                }

                isListVisible = !isListVisible;
            }
        });


        // The rotate buttons start hidden to match isListVisible being true.
        rotateLeftButton.setVisibility(View.GONE);
        nudgeLeftButton.setVisibility(View.GONE);
        nudgeRightButton.setVisibility(View.GONE);
        rotateRightButton.setVisibility(View.GONE);


        // Buttons are added after the layout's own children, so they draw above the canvas
        // wherever the two overlap.
        rootLayout.addView(pickPhotoButton);
        rootLayout.addView(cameraButton);
        rootLayout.addView(doneButton);
        rootLayout.addView(shareButton);


        rootLayout.addView(stickerButton);
        rootLayout.addView(pickStickerButton);
        rootLayout.addView(toggleButton);
        rootLayout.addView(bubbleButton);
        rootLayout.addView(rotateLeftButton);
        rootLayout.addView(nudgeLeftButton);
        rootLayout.addView(nudgeRightButton);
        rootLayout.addView(rotateRightButton);

        // It must exist before onResume, which can call addSticker or addBubble right after
        // creation.
        overlayViews = new ArrayList<>();

        textInputDialog = new TextInputDialog(this);
        // bindTo is the bubble that onEdit passed to bindView, so the entered text goes to the
        // bubble that was being edited.
        textInputDialog.callback = new TextInputDialog.Callback() {
            @Override
            public void onTextSet(View bindTo, String text) {
                ((BubbleTextView)bindTo).setText(text);
            }
        };
    }

    /**
     * Adds a sticker to the canvas and to overlayViews and makes it the single sticker in edit
     * mode. Its callbacks keep the list, the canvas children and the static selection in step.
     */
    public final void addSticker(final Bitmap bitmap) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageBitmap(bitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onRemove() {
                overlayViews.remove(stickerView);
                canvasLayout.removeView(stickerView);
            }

            @Override
            public void onBringToFront(StickerView stickerView) {
                // A fronted overlay moves to the end of overlayViews, and only the list order
                // changes here. For [A, B, C], fronting A gives [B, C, A], while fronting C
                // changes nothing.
                int pos = overlayViews.indexOf(stickerView);
                if (pos != overlayViews.size() -1) {
                    overlayViews.add(overlayViews.remove(pos));
                }
            }

            @Override
            public void onSelect(StickerView stickerView) {
                if (OneFrame.selectedBubble != null) {
                    OneFrame.selectedBubble.setInEdit(false);
                }
                OneFrame.selectedSticker.setInEdit(false);
                OneFrame.selectedSticker = stickerView;
                stickerView.setInEdit(true);
            }
        });

        // MATCH_PARENT makes the sticker view cover the whole canvas.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        canvasLayout.addView(stickerView, layoutParams);
        overlayViews.add(stickerView);

        // Any previous selection of either kind leaves edit mode first, then the new sticker
        // becomes the selected one in edit mode.
        if (OneFrame.selectedSticker != null) {
            OneFrame.selectedSticker.setInEdit(false);
        }
        if (OneFrame.selectedBubble != null) {
            OneFrame.selectedBubble.setInEdit(false);
        }
        OneFrame.selectedSticker = stickerView;
        OneFrame.selectedSticker.setInEdit(true);
    }

    /**
     * Stickers and bubbles in the order they were added, with fronted ones moved to the end. Each
     * onRemove takes its view out of both this list and the canvas.
     */
    public ArrayList<View> overlayViews;

    public TextInputDialog textInputDialog;

    /**
     * Works like addSticker for a text bubble with the given background bitmap and font. onEdit
     * also opens the text dialog for it.
     */
    public final void addBubble(Bitmap bitmap, Typeface font) {
        final BubbleTextView bubbleView = new BubbleTextView(this, Color.WHITE, 0);
        bubbleView.setFont(font);
        bubbleView.setImageBitmap(bitmap);
        bubbleView.setOperationListener(new BubbleTextView.OperationListener() {
            @Override
            public void onRemove() {
                overlayViews.remove(bubbleView);
                canvasLayout.removeView(bubbleView);
            }

            @Override
            public void onEdit(BubbleTextView bubbleView) {
                // The dialog is bound to this bubble before it is shown, so the callback set in
                // onCreate knows which view to update.
                textInputDialog.bindView(bubbleView);
                textInputDialog.show();
            }

            @Override
            public void onBringToFront(BubbleTextView bubbleView) {
                int pos = overlayViews.indexOf(bubbleView);
                if (pos != overlayViews.size() -1) {
                    overlayViews.add(overlayViews.remove(pos));
                }
            }

            @Override
            public void onSelect(BubbleTextView bubbleView) {
                if (OneFrame.selectedSticker != null) {
                    OneFrame.selectedSticker.setInEdit(false);
                }
                OneFrame.selectedBubble.setInEdit(false);
                OneFrame.selectedBubble = bubbleView;
                OneFrame.selectedBubble.setInEdit(true);
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        canvasLayout.addView(bubbleView, layoutParams);
        overlayViews.add(bubbleView);

        if (OneFrame.selectedSticker != null) {
            OneFrame.selectedSticker.setInEdit(false);
        }
        if (OneFrame.selectedBubble != null) {
            OneFrame.selectedBubble.setInEdit(false);
        }
        OneFrame.selectedBubble = bubbleView;
        OneFrame.selectedBubble.setInEdit(true);
    }


    /**
     * An empty string means the last background save failed or has not run. onPostExecute tests
     * for it.
     */
    public String savedImagePath = "";

    /**
     * Renders the canvas, crops it to its non-transparent pixels and writes a JPEG under
     * LoveFrames, all on the UI thread. It then opens Delegate_ShareActivity and shows the
     * interstitial if it is ready.
     */
    public final void saveImage() {
        Bitmap bitmap = Bitmap.createBitmap(canvasLayout.getWidth(), canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvasLayout.draw(canvas);

        Bitmap finalBitmap;


        // The minimums start at the full size and the maximums at -1, so a render with no visible
        // pixel leaves max below min. For example, visible pixels only at x 10 to 20 and y 5 to 8
        // give an 11x4 crop at (10, 5).
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxX = -1, maxY = -1;
        for(int y = 0; y < bitmap.getHeight(); y++)
        {
            for(int x = 0; x < bitmap.getWidth(); x++)
            {
                // getPixel returns a packed ARGB int; shifting by 24 and masking with 255 leaves
                // the alpha byte.
                int alpha = (bitmap.getPixel(x, y) >> 24) & 255;
                if(alpha > 0)   // pixel is not 100% transparent
                {
                    if(x < minX)
                        minX = x;
                    if(x > maxX)
                        maxX = x;
                    if(y < minY)
                        minY = y;
                    if(y > maxY)
                        maxY = y;
                }
            }
        }
        if((maxX < minX) || (maxY < minY))
            finalBitmap = null; // Bitmap is entirely transparent
        else
            // crop bitmap to non-transparent area:
            finalBitmap = Bitmap.createBitmap(bitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);


        croppedBitmap = finalBitmap;

        // The result of mkdirs is not checked; if the folder cannot be created, the write below
        // fails instead.
        final File filePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LoveFrames");
        filePath.mkdirs();
        // The name has the form yyyyMMdd_HHmmss plus .jpeg, so it is unique per second.
        String filename = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        File file = new File(filePath,  filename);
        ImageStore.shareFile = file;

        final String uri = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/LoveFrames/" + filename;
        savedPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LoveFrames/" + filename;
        // Both the File and its path are published through ImageStore before writing, so readers
        // see them even if the write fails.
        ImageStore.currentImage = savedPath;

        try
        {
            OutputStream outStream = new FileOutputStream(ImageStore.shareFile);
            // The toast shows the target file path with a "!" in front of it.
            Toast.makeText(this, "!" + ImageStore.shareFile, Toast.LENGTH_SHORT).show();

            // When the render was fully transparent finalBitmap is null, so this throws, and the
            // catch below reports "Save failed" and returns before the share screen opens.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(uri)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(this, "Save failed", Toast.LENGTH_LONG).show();
            return;
        }


        // The share screen and the interstitial run only once the write above succeeded.
        Intent intent = new Intent(OneFrame.this, Delegate_ShareActivity.class);
        startActivity(intent);

        // The ad is shown after the share activity has been started.
        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()
                && !fbInterstitialAd.isAdInvalidated()) {
            fbInterstitialAd.show();
        }

    }

    /**
     * Renders nothing itself: it writes the bitmap it is given to LoveFrames, without cropping, on
     * a background thread. On the UI thread it then either opens a share chooser or opens
     * FreeCollageDone.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        public boolean share;
        public Bitmap bitmap;

        /**
         * The constructor runs on the caller's thread, here the UI thread, so it can show the
         * progress dialog before execute starts.
         */
        public SaveImageTask(Bitmap bitmap, boolean share) {
            this.bitmap = bitmap;
            this.share = share;
            progressDialog = new ProgressDialog(OneFrame.this);
            progressDialog.setMessage("Saving..");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            saveImage(bitmap);
            return null;
        }

        private void saveImage(Bitmap finalBitmap) {
            // mkdir creates only the last folder level; external storage itself must already
            // exist.
            File filePath = new File(Environment.getExternalStorageDirectory(), "LoveFrames");
            filePath.mkdir();
            String fileName = "";
            Calendar cal = Calendar.getInstance();
            String month = String.format(Locale.US, "%02d", cal.get(Calendar.MONTH));
            String date = String.format(Locale.US, "%02d", cal.get(Calendar.DATE));
            String year = String.valueOf(cal.get(Calendar.YEAR));
            String hours = String.format(Locale.US, "%02d", cal.get(Calendar.HOUR_OF_DAY));
            String minute = String.format(Locale.US, "%02d", cal.get(Calendar.MINUTE));
            String second = String.format(Locale.US, "%02d", cal.get(Calendar.SECOND));
            // The parts are joined without separators, each but the year padded to two digits so
            // that two different seconds never give the same name. Calendar.MONTH is zero-based,
            // so January is 00.
            fileName = month + date + year + hours + minute + second;
            File file = new File(filePath, fileName + ".jpg");
            try {
                FileOutputStream fos = new FileOutputStream(file);
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                String scanPath = file.toString();
                // The listener gets the saved path. The connection is stored in mediaScanner and
                // connected at once.
                mediaScanner = new MediaScannerConnection(OneFrame.this,
                        new ScanCompletedListener(OneFrame.this, scanPath));
                mediaScanner.connect();
                // Set only after the file is fully written; the catch resets it to "" so that
                // onPostExecute takes the no-share branch.
                savedImagePath = file.toString();
            } catch (Exception e) {
                savedImagePath = "";
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            // Sharing happens only when the save succeeded and sharing was asked for. Otherwise it
            // falls through to the FreeCollageDone screen, including after a failed save.
            if (!savedImagePath.equals("") && share) {
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        "Subject Here");
                share.putExtra(android.content.Intent.EXTRA_TEXT,
                        "Here is the share content body");

                // A content Uri from FileProvider lets the receiving app read the file, using the
                // same authority as the camera intent.
                Uri bmpUri = FileProvider.getUriForFile(OneFrame.this,
                        "com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.provider",
                        new File(savedImagePath));

                share.putExtra(Intent.EXTRA_STREAM,bmpUri);
                startActivity(Intent.createChooser(share, "Share via"));


            } else {
                Toast.makeText(OneFrame.this, "Save complete to LoveFrames folder", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(OneFrame.this, FreeCollageDone.class);
                // The path goes to FreeCollageDone under link_photo_es and is empty after a failed
                // save. Request code 2000 brings its result back to the first two checks in
                // onActivityResult.
                intent.putExtra("link_photo_es", savedImagePath);
                startActivityForResult(intent, 2000 );
            }
        }
    }

    /**
     * Returns null when the asset is missing, because the IOException is swallowed, or when
     * BitmapFactory cannot decode it. Try-with-resources closes the stream on both paths.
     */
    public static Bitmap loadBitmapFromAssets(Context ctx, String path) {
        AssetManager assetManager = ctx.getAssets();
        try (InputStream in = assetManager.open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static selection must not keep this screen's views once it is gone.
        if (selectedSticker != null && selectedSticker.getContext() == this)
            selectedSticker = null;
        if (selectedBubble != null && selectedBubble.getContext() == this)
            selectedBubble = null;
        // This only asks the runtime to collect; it does not force collection.
        System.gc();
    }

    /**
     * Handles only request code 1. A grant of the first requested permission returns at once. A
     * denial shows a dialog that cannot be cancelled, and every path out of it except asking again
     * finishes this screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty result array, which the platform delivers when the request is
                // interrupted, is treated as a denial. Index 0 is READ_EXTERNAL_STORAGE, the first
                // entry in permissions.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                //permission denied!
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                AlertDialog dialog;
                if (showRationale) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("You won't be able to create photo without giving access to your device's storage." +
                            " Will you allow access to your device's storage? If you select no, you will exit this editor.");

                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Asking again returns here with code 1, so a further denial shows one
                            // of these dialogs again.
                            ActivityCompat.requestPermissions(OneFrame.this, OneFrame.permissions, 1);
                        }
                    });
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            OneFrame.this.finish();
                        }
                    });
                    dialog = builder.create();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("You can always change your permissions by going to Setting / Apps / LoveFrames / Permission")
                            .setTitle("Need access to storage");

                    // Opens this app's details page in system settings and finishes the editor.
                    // The permission is checked again only when the screen is next created.
                    builder.setPositiveButton("Setting", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            OneFrame.this.finish();
                        }
                    });
                    builder.setNegativeButton("Go back", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            OneFrame.this.finish();
                        }
                    });
                    dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                }
                // Neither a back press nor, in the settings variant, a touch outside can dismiss
                // the dialog, so the user must press a button.
                dialog.setCancelable(false);
                dialog.show();
                break;
            }
        }

    }

    /**
     * Reads the one-shot flags that ListSticker and ListBubble set to 1 along with the chosen id.
     * Each flag is reset to -1 on every resume, so each choice is added exactly once. For example,
     * sticker_id 7 with the flag set adds Sticker/sticker_7.png.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
        int sticker = p.getInt("sticker_id", -1);
        int stickerTrue = p.getInt("sticker_id.true", -1);
        if (stickerTrue == 1) {
            Bitmap bitmap = loadBitmapFromAssets(this, "Sticker/sticker_" + sticker + ".png");
            addSticker(bitmap);
        }
        // The reset runs whether or not a sticker was added, so later resumes see -1 until a new
        // choice is made.
        SharedPreferences.Editor edit = p.edit();
        edit.putInt("sticker_id.true", -1);
        edit.apply();



        SharedPreferences p2 = PreferenceManager.getDefaultSharedPreferences(this);
        // When no key is stored, bubble and font both default to 1.
        int bubble = p2.getInt("bubble_id", 1);
        int bubbleTrue = p2.getInt("bubble_id.true", -1);
        int font = p2.getInt("font_id", 1);
        if (bubbleTrue == 1) {
            Bitmap bitmap2;
            // The listed font numbers load .ttf files and every other number loads .otf. For
            // example, font 3 loads fonts/font_ori_3.ttf and font 2 loads fonts/font_ori_2.otf.
            // Both branches use the same bubble image.
            if (font == 0 || font == 1 || font == 3 || font == 4 || font == 5 || font == 7 || font == 8 || font == 9 || font == 11 || font == 12 || font == 15 || font == 18) {
                bitmap2 = loadBitmapFromAssets(this, "Bubble/bubble_" + bubble + ".png");
                Typeface font2 = Typeface.createFromAsset(getAssets(),
                        "fonts/font_ori_" + font + ".ttf");
                addBubble(bitmap2, font2);
            } else {
                bitmap2 = loadBitmapFromAssets(this, "Bubble/bubble_" + bubble + ".png");
                Typeface font2 = Typeface.createFromAsset(getAssets(),
                        "fonts/font_ori_" + font + ".otf");
                addBubble(bitmap2, font2);
            }

        }
        SharedPreferences.Editor edit2 = p2.edit();
        edit2.putInt("bubble_id.true", -1);
        edit2.apply();
    }

    /**
     * Looks up the DATA column for a picked image Uri. When the resolver returns no cursor, the
     * Uri's own path is used instead.
     */
    public String getPathFromUri(Uri uri) {
        String[] strings = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, strings, null, null, null);
        if(cursor == null)
            return uri.getPath();
        // Only the first row is read; no row or no DATA column gives null.
        String path = null;
        int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if (cursor.moveToFirst() && column >= 0)
            path = cursor.getString(column);
        cursor.close();
        return path;
    }

    /**
     * Feeds the frame strip with 20 thumbnails: position p shows ThumbFrame/t1_p.png, and clicking
     * it loads Frame/f1_p.png. A new item view is inflated on every call.
     */
    public BaseAdapter thumbAdapter= new BaseAdapter() {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View frameItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewitem_square, null);
            ImageView imageView = frameItem.findViewById(R.id.imageframe);
            imageView.setImageBitmap(loadBitmapFromAssets(OneFrame.this, "ThumbFrame/t1_" + position + ".png"));
            // The ImageView id is set to its position in the strip.
            imageView.setId(position);
            return frameItem;
        }

        @Override
        public long getItemId(int position) {
            // The click listener uses only position, so item ids and item objects are not needed.
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public int getCount() {
            // Only positions 0 to 19 are offered, so the strip reaches f1_0 to f1_19, while
            // number_frame can reach f1_59.
            return 20;
        }};


    public final String tag=OneFrame.class.getSimpleName();
    /**
     * Path of the last gallery pick from either request code 1 or 3, and null when the Uri could
     * not be resolved to a path.
     */
    public String selectedImagePath;
    /**
     * Created and loaded in onCreate and shown by saveImage.
     */
    public InterstitialAd fbInterstitialAd;
}
