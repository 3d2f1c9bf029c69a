/*
 * Shows a finished photo, read from the path in the intent extra "link_photo_es", inside a frame
 * container, with four buttons along the bottom and a "Save Successful" label at the top. Stickers
 * and text bubbles are laid over that container, either from image picks returned to
 * onActivityResult or from request flags in the default shared preferences that onResume reads.
 * Every added overlay goes into stickerViews, whose order puts the most recently touched view
 * last. Two static focus fields hold the single overlay in edit mode, so each add or select first
 * takes edit mode away from the previous holder. onResume resets each flag after reading it, so
 * each stored request adds at most one overlay.
 */
package com.es.loveframe;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;
import com.es.loveframe.view.BubbleTextView;
import com.es.loveframe.view.StickerView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FreeCollageDone extends AppCompatActivity {
    /**
     * Both storage permissions are requested together with request code 1 in onCreate, but only
     * the write permission is checked before asking.
     */
    public static String[] PERMISSIONS = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public RelativeLayout rootLayout;
    /**
     * Background view from the layout; request codes 1 and 2 in onActivityResult replace its
     * bitmap.
     */
    public ViewCustom bkView;
    public ImageView framePreview;
    public Button rateButton, folderButton, moreButton, backButton;
    public FrameLayout frameContainer;
    public TextView successText;
    /**
     * Holds the file path last resolved from a gallery pick for request codes 1 and 3; it stays
     * null when resolution fails.
     */
    public String imagePath;
    public LinearLayout bottomLayout, topLayout;
    /**
     * Set in onCreate from the default display in pixels; because they are static, they hold the
     * values from whichever instance ran onCreate last.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Request code 1 sets a picked image as the background, 2 loads the camera file as the
     * background, and 3 adds a picked image as a sticker; any result other than RESULT_OK is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                Uri selectImageUri = data.getData();
                imagePath = getPathFromUri(selectImageUri);
                // A URI that resolves to no file path only logs a message and changes nothing.
                if (imagePath != null) {
                    Bitmap temp = BitmapFactory.decodeFile(imagePath);
                    if (temp == null)
                        break;
                    // The ratio keeps the aspect when shrinking: a 2000x1500 image on a 1080-wide
                    // screen has ratio 1.333 and becomes 1080x810.
                    float ratio = (float) temp.getWidth() / temp.getHeight();

                    Bitmap scaled = temp;
                    // Only images wider than the screen are scaled, and only down; narrower ones
                    // are used at full size.
                    if (temp.getWidth() > screenWidth)
                        scaled = Bitmap.createScaledBitmap(temp, screenWidth, (int) (screenWidth / ratio), false);
                    bkView.replaceBitmap(scaled);
                    System.out.println("local image");
                    break;
                }
                System.out.println("picasa image!");
                break;
            case 2: {
                // The camera result is read from the fixed file image.jpg at the root of external
                // storage, not from the returned intent.
                File photoFile = new File(Environment.getExternalStorageDirectory() + File.separator + "image.jpg");
                String path = photoFile.getAbsolutePath();

                BitmapFactory.Options opt = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels, so
                // the sample size can be picked before the real decode.
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, opt);

                final int REQUIRED_SIZEHEIGHT = 700;
                final int REQUIRED_SIZEWIDTH = 1000;
                int scaleHeight = 1;
                int scaleWidth = 1;

                // Decode bitmap with inSampleSize set
                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                int imageHeight = opt.outHeight;
                int imageWidth = opt.outWidth;
                // For a 3000-wide, 4000-high photo, scaleHeight = round(4000/700) = 6; 3000/6 =
                // 500 is not above 1000, so the sample size is 6.
                if (imageHeight > REQUIRED_SIZEHEIGHT) {
                    scaleHeight = Math.round((float) imageHeight / REQUIRED_SIZEHEIGHT);
                }
                // Integer division tests the width after the height factor; if it is still over
                // 1000, a width-based factor replaces the height one: a 4000x700 image gives
                // scaleHeight 1, then scaleWidth = round(4000/1000) = 4.
                if (imageWidth / scaleHeight > REQUIRED_SIZEWIDTH) {
                    scaleWidth = Math.round((float) imageWidth / REQUIRED_SIZEWIDTH);
                } else {
                    scaleWidth = scaleHeight;
                }
                opt.inSampleSize = scaleWidth;
                // The flag must be cleared so that the second decode returns pixels instead of
                // bounds only.
                opt.inJustDecodeBounds = false;
                bkView.replaceBitmap(BitmapFactory.decodeFile(path, opt));

                break;
            }
            // Follows the same pick-and-shrink steps as request code 1, but the result becomes a
            // new sticker instead of the background.
            case 3:
                Uri selectImageUri2 = data.getData();
                imagePath = getPathFromUri(selectImageUri2);
                if (imagePath != null) {
                    Bitmap temp = BitmapFactory.decodeFile(imagePath);
                    if (temp == null)
                        break;
                    float ratio = (float) temp.getWidth() / temp.getHeight();

                    Bitmap scaled = temp;
                    if (temp.getWidth() > screenWidth)
                        scaled = Bitmap.createScaledBitmap(temp, screenWidth, (int) (screenWidth / ratio), false);
                    addSticker(scaled);
                    System.out.println("local image");
                    break;
                }
                System.out.println("picasa image!");
                break;
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView, which is why these window
        // calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_frame_done);


        // The permission request is asynchronous; layout continues at once whether or not it is
        // granted.
        if (ContextCompat.checkSelfPermission(FreeCollageDone.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(FreeCollageDone.this, PERMISSIONS, 1);

        }

        rootLayout = findViewById(R.id.root_layout);
        rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        Intent intent = getIntent();

        framePreview = new ImageView(FreeCollageDone.this);
        // The frame asset is shown only until the intent's photo replaces this image further down.
        framePreview.setImageBitmap(loadAssetBitmap(FreeCollageDone.this, "Frame/f1_1.png"));

        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        topLayout = new LinearLayout(FreeCollageDone.this);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(screenWidth, screenWidth);
        topLayout.setX(0);
        topLayout.setY(screenHeight / 5);
        topLayout.setLayoutParams(layoutParams);
        topLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        bkView = findViewById(R.id.bk1);

        bottomLayout = new LinearLayout(FreeCollageDone.this);
        layoutParams = new ActionBar.LayoutParams(screenWidth, screenWidth);
        bottomLayout.setX(0);
        bottomLayout.setY(0);
        bottomLayout.setLayoutParams(layoutParams);
        bottomLayout.setBackgroundColor(Color.parseColor("#98cfaf"));


        frameContainer = findViewById(R.id.layout_view);

        // The container sits a tenth of the screen down, spans the full width and is 4:3 tall, for
        // example 1080 wide gives 1080*16/12 = 1440 high.
        frameContainer.setY(screenHeight / 10);
        frameContainer.setX(0);
        frameContainer.getLayoutParams().width = screenWidth;
        frameContainer.getLayoutParams().height = screenWidth * 16 / 12;
        frameContainer.addView(framePreview);

        String path = intent.getStringExtra("link_photo_es");
        BitmapFactory.Options bfOptions = new BitmapFactory.Options();
        // ARGB_8888 keeps full color and alpha for the finished photo, unlike the RGB_565 camera
        // decode.
        bfOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap bitmap = BitmapFactory.decodeFile(path, bfOptions);
        framePreview.setImageBitmap(bitmap);

        rateButton = new Button(FreeCollageDone.this);
        // All four buttons share these params, a quarter of the width by a thirteenth of the
        // height; they sit at x = 0, 1, 2 and 3 quarters, and on a 1920-high screen at y = 1920 -
        // 160 = 1760.
        layoutParams = new ActionBar.LayoutParams(screenWidth / 4, screenHeight / 13);
        rateButton.setX(screenWidth * 1 / 4);
        rateButton.setY(screenHeight - screenHeight / 12);
        rateButton.setLayoutParams(layoutParams);
        rateButton.setBackgroundResource(R.drawable.btn_rate);

        rateButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Intent rate = new Intent(Intent.ACTION_VIEW);
                rate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.es.loveframe"));
                startActivity(rate);
            }
        });

        folderButton = new Button(FreeCollageDone.this);
        folderButton.setX(screenWidth * 2 / 4);
        folderButton.setY(screenHeight - screenHeight / 12);
        folderButton.setLayoutParams(layoutParams);
        folderButton.setBackgroundResource(R.drawable.btn_folder);
        folderButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // Result code 4000 tells the caller that the folder button was pressed; the back
                // button finishes without setting a result.
                setResult(4000);
                finish();

            }
        });

        moreButton = new Button(FreeCollageDone.this);
        moreButton.setX(screenWidth * 3 / 4);
        moreButton.setY(screenHeight - screenHeight / 12);
        moreButton.setLayoutParams(layoutParams);
        moreButton.setBackgroundResource(R.drawable.btn_more_done);
        moreButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                Intent openBrowser = new Intent(Intent.ACTION_VIEW);
                openBrowser.setData(Uri.parse(
                        "https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(openBrowser);
            }
        });

        backButton = new Button(FreeCollageDone.this);
        backButton.setX(screenWidth * 0 / 4);
        backButton.setY(screenHeight - screenHeight / 12);
        backButton.setLayoutParams(layoutParams);
        backButton.setBackgroundResource(R.drawable.btn_back);
        backButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        successText = new TextView(FreeCollageDone.this);
        successText.setText("Save Successful");
        successText.setTextColor(Color.parseColor("#3b3b3b"));
        Typeface tf = Typeface.createFromAsset(FreeCollageDone.this.getAssets(), "fonts/font_ori_10.otf");
        successText.setTypeface(tf);
        successText.setTextSize(30.0f);
        // measure(0, 0) passes unspecified specs, so getMeasuredWidth returns the text's natural
        // width, which is needed to center it before layout has run.
        successText.measure(0, 0);       //must call measure!
        successText.setX(screenWidth / 2 - successText.getMeasuredWidth() / 2);
        successText.setY(screenHeight / 60);

        rootLayout.addView(rateButton);
        rootLayout.addView(folderButton);
        rootLayout.addView(backButton);
        rootLayout.addView(moreButton);
        rootLayout.addView(successText);

        // The list must exist before onResume, which runs after onCreate and may call addSticker
        // or addBubbleText.
        stickerViews = new ArrayList<>();

        // Scales from nothing to full size around the view's center over 500 ms, and fillAfter
        // keeps the final scale once it ends.
        Animation mScaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(500);
        mScaleAnimation.setFillAfter(true);

        mScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }


    /**
     * Returns null when the asset cannot be opened; a stream that opens but does not decode also
     * yields null from decodeStream.
     */
    public static Bitmap loadAssetBitmap(Context context, String filename) {
        AssetManager assets = context.getAssets();
        InputStream istr;
        Bitmap map = null;
        try {
            istr = assets.open(filename);
            map = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
            // Missing asset: return null
        }
        return map;
    }

    /**
     * The adapter lists 50 thumbnails named ThumbFrameSmall/t1_<position>.png; each getView
     * inflates a fresh row and sets the image view's id to its position.
     */
    public FreeCollageDone() {
        new BaseAdapter() {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewitem, null);

                ImageView imageView = view.findViewById(R.id.imageframe);
                String thumbPath = "ThumbFrameSmall/t1_" + position + ".png";
                Bitmap thumb = loadAssetBitmap(FreeCollageDone.this, thumbPath);
                imageView.setImageBitmap(thumb);
                imageView.setId(position);

                return view;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public int getCount() {
                return 50;
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static focus must not keep this screen's views once it is gone.
        if (focusedSticker != null && focusedSticker.getContext() == this)
            focusedSticker = null;
        if (focusedBubble != null && focusedBubble.getContext() == this)
            focusedBubble = null;
        // System.gc only asks the runtime for a collection; it does not force one.
        System.gc();
    }

    /**
     * Holds both sticker and bubble overlays in stacking order; the last element is the one most
     * recently brought to front.
     */
    public ArrayList<View> stickerViews;
    /**
     * The focus fields are static, so they are shared by every instance of this activity; each
     * instance lets go of its own views at destroy. Only one sticker or bubble is in edit mode at
     * a time.
     */
    public static StickerView focusedSticker;
    public static BubbleTextView focusedBubble;

    /**
     * Adds the bitmap as a sticker covering the frame container, appends it to stickerViews, and
     * then makes it the only overlay in edit mode.
     */
    public final void addSticker(Bitmap bitmap) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageBitmap(bitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onRemove() {
                // Removing from both the list and the container keeps the two in step.
                stickerViews.remove(stickerView);
                frameContainer.removeView(stickerView);
            }

            @Override
            public void onBringToFront(StickerView stickerView) {
                // Move the touched view to the end of the list
                int position = stickerViews.indexOf(stickerView);
                if (position == stickerViews.size() - 1) {
                    return;
                }
                stickerViews.add(stickerViews.remove(position));
            }

            @Override
            public void onSelect(StickerView stickerView) {
                // Clearing the bubble's edit mode keeps a single overlay in edit across both
                // kinds.
                if (null != focusedBubble) {
                    focusedBubble.setInEdit(false);
                }
                focusedSticker.setInEdit(false);
                focusedSticker = stickerView;
                stickerView.setInEdit(true);
            }
        });
        // FILL_PARENT makes each sticker view span the whole container, so its drawn image can be
        // placed anywhere inside the frame.
        frameContainer.addView(stickerView, new android.widget.RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.FILL_PARENT, android.widget.RelativeLayout.LayoutParams.FILL_PARENT));
        stickerViews.add(stickerView);
        // Both old focus holders leave edit mode before the new sticker takes it, so at most one
        // overlay is ever being edited.
        if (null != focusedSticker) {
            focusedSticker.setInEdit(false);
        }

        if (null != focusedBubble) {
            focusedBubble.setInEdit(false);
        }

        focusedSticker = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Works like addSticker but builds a text bubble with the given typeface and sets
     * focusedBubble instead of focusedSticker.
     */
    public final void addBubbleText(Bitmap bitmap, Typeface f) {
        // The bubble starts with opaque white.
        final BubbleTextView bubbleView = new BubbleTextView(this, Color.WHITE, 0);
        bubbleView.setFont(f);
        bubbleView.setImageBitmap(bitmap);
        bubbleView.setOperationListener(new BubbleTextView.OperationListener() {
            @Override
            public void onRemove() {
                stickerViews.remove(bubbleView);
                frameContainer.removeView(bubbleView);
            }

            @Override
            public void onBringToFront(BubbleTextView bubbleView) {
                // Move the touched view to the end of the list
                int position = stickerViews.indexOf(bubbleView);
                if (position == stickerViews.size() - 1) {
                    return;
                }
                stickerViews.add(stickerViews.remove(position));
            }

            @Override
            public void onEdit(BubbleTextView bubbleTextView) {

            }

            @Override
            public void onSelect(BubbleTextView bubbleTextView) {
                // Selecting a bubble clears any sticker's edit mode before the bubble takes focus.
                if (null != focusedSticker) {
                    focusedSticker.setInEdit(false);
                }
                focusedBubble.setInEdit(false);
                focusedBubble = bubbleTextView;
                bubbleTextView.setInEdit(true);


            }
        });
        frameContainer.addView(bubbleView, new android.widget.RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.FILL_PARENT, android.widget.RelativeLayout.LayoutParams.FILL_PARENT));
        // The bubble goes into the same list as stickers, so removal and bring-to-front treat both
        // kinds alike.
        stickerViews.add(bubbleView);
        if (null != focusedSticker) {
            focusedSticker.setInEdit(false);
        }

        if (null != focusedBubble) {
            focusedBubble.setInEdit(false);
        }

        focusedBubble = bubbleView;
        bubbleView.setInEdit(true);
    }

    /**
     * Reads add requests left in shared preferences: a ".true" value of 1 means the matching asset
     * should be added now.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(FreeCollageDone.this);
        int stickerId = prefs.getInt("sticker_id", -1);
        int stickerTrue = prefs.getInt("sticker_id.true", -1);
        if (stickerTrue == 1) {
            // For a stored sticker_id of 7 this loads Sticker/sticker_7.png from assets.
            String path = "Sticker/sticker_" + stickerId + ".png";
            Bitmap bitmapTemp = loadAssetBitmap(FreeCollageDone.this, path);
            addSticker(bitmapTemp);
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Resetting the flag to -1 means a later resume does not add the same sticker again.
        editor.putInt("sticker_id.true", -1);
        editor.apply();


        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(FreeCollageDone.this);
        // Missing keys default to bubble 1 and font 1, while the flag defaults to -1, so no bubble
        // is added unless it was requested.
        int bubbleId = prefs2.getInt("bubble_id", 1);
        int bubbleTrue = prefs2.getInt("bubble_id.true", -1);
        int fontId = prefs2.getInt("font_id", 1);
        if (bubbleTrue == 1) {
            String path2 = "Bubble/bubble_" + bubbleId + ".png";
            Bitmap bitmapTemp2 = null;
            Typeface tf = null;
            // The listed font ids are loaded as .ttf files and every other id as .otf: font 3
            // gives fonts/font_ori_3.ttf and font 2 gives fonts/font_ori_2.otf.
            if (fontId == 0 || fontId == 1 || fontId == 3 || fontId == 4 || fontId == 5 || fontId == 7 || fontId == 8
                    || fontId == 9 || fontId == 11 || fontId == 12 || fontId == 15 || fontId == 18) {
                bitmapTemp2 = loadAssetBitmap(FreeCollageDone.this, path2);
                tf = Typeface.createFromAsset(FreeCollageDone.this.getAssets(), "fonts/font_ori_" + fontId + ".ttf");
            } else {
                bitmapTemp2 = loadAssetBitmap(FreeCollageDone.this, path2);
                tf = Typeface.createFromAsset(FreeCollageDone.this.getAssets(), "fonts/font_ori_" + fontId + ".otf");
            }

            addBubbleText(bitmapTemp2, tf);
        }
        SharedPreferences.Editor editor2 = prefs2.edit();
        // Cleared like the sticker flag, so each bubble request is used once.
        editor2.putInt("bubble_id.true", -1);
        editor2.apply();
    }


    /**
     * Asks the content resolver for the MediaStore DATA column of the URI; when the resolver
     * returns no cursor, the URI's own path component is returned instead.
     */
    public String getPathFromUri(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) {
            res = contentUri.getPath();
        } else {
            // A cursor with no rows or no DATA column leaves the result null.
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

            if (cursor.moveToFirst() && column_index >= 0)
                res = cursor.getString(column_index);
            // The cursor is closed on every path that opened one, whatever the result.
            cursor.close();
        }
        return res;


    }


}
