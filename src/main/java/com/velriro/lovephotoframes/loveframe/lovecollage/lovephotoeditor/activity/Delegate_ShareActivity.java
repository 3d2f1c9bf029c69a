/*
 * Shows the finished image and lets the user share it, go home or go back, with a banner ad and an
 * interstitial ad. onCreate loads ImageStore.currentImage into the preview, binds the buttons to
 * this activity's onClick and starts loading both ads, and onDestroy releases them. onClick
 * branches on the view id. The per-app buttons send ImageStore.shareFile through a FileProvider
 * URI to one target package, and the share-more button offers a chooser. Home returns to
 * MainActivity and shows the interstitial if it is ready. The preview uses currentImage, while
 * sharing sends shareFile.
 */
package com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;
import com.facebook.ads.InterstitialAd;

import unnamed.AdLoadListener;
import unnamed.ImageLoader;
import unnamed.ImageStore;

public class Delegate_ShareActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView whatsappButton, instagramButton, facebookButton, twitterButton, shareMoreButton;
    public ImageView backButton, homeButton, finalImage;
    public final String TAG = Delegate_ShareActivity.class.getSimpleName();
    public InterstitialAd interstitialAd;
    public com.facebook.ads.AdView adsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_activity_share);
        this.backButton = findViewById(R.id.ic_back);
        this.backButton.setOnClickListener(this);
        this.finalImage = findViewById(R.id.finalimg);
        ImageLoader.instance.with(this).load(ImageStore.currentImage).into(this.finalImage);
        this.homeButton = findViewById(R.id.home);
        this.homeButton.setOnClickListener(this);
        this.whatsappButton = findViewById(R.id.iv_whatsapp);
        this.whatsappButton.setOnClickListener(this);
        this.instagramButton = findViewById(R.id.iv_instagram);
        this.instagramButton.setOnClickListener(this);
        this.facebookButton = findViewById(R.id.iv_facebook);
        this.facebookButton.setOnClickListener(this);
        this.shareMoreButton = findViewById(R.id.iv_Share_More);
        this.shareMoreButton.setOnClickListener(this);
        this.twitterButton = findViewById(R.id.twit);
        this.twitterButton.setOnClickListener(this);

        // The interstitial is loaded here so it can be ready by the time home is pressed. onClick
        // shows it only when it has loaded and is still valid.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_fb6));
        AdLoadListener interstitialAdListener = new AdLoadListener(this);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adsManager = new com.facebook.ads.AdView(Delegate_ShareActivity.this, getString(R.string.banner_fb3), com.facebook.ads.AdSize.BANNER_HEIGHT_90);

        adsManager.loadAd(adsManager.buildLoadAdConfig().withAdListener(new AdLoadListener(this)).build());
        // Add the ad view to your activity layout
        adContainer.addView(adsManager);

    }

    /**
     * Releases both ads created in onCreate before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        interstitialAd.destroy();
        adsManager.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The send intent, caption and content URI are built on every click, before the branch on
        // id. Even home and back therefore resolve ImageStore.shareFile through the provider
        // authority, and the per-app branches only set the target package.
        Intent singleShareIntent = new Intent("android.intent.action.SEND");
        singleShareIntent.setType("image/*");
        // The caption is the app name followed by this app's store listing address, built from its
        // package name.
        String extraText = getResources().getString(R.string.app_name) + " Created By : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en";
        singleShareIntent.putExtra("android.intent.extra.TEXT", extraText);
        Uri imageUri = FileProvider.getUriForFile(Delegate_ShareActivity.this, "com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.provider", ImageStore.shareFile);
        singleShareIntent.putExtra("android.intent.extra.STREAM", imageUri);
        int id = v.getId();
        if (id == R.id.home) {
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity instance to the top by
            // closing the activities above it in the task, and this activity then finishes itself.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            // The interstitial is shown after finish, and only when it has loaded and has not been
            // invalidated. Otherwise home just navigates.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                // Do not show the ad if it has expired or been invalidated
                if (interstitialAd.isAdInvalidated()) {
                    return;
                }
                // Show the ad
                interstitialAd.show();
                return;
            }
            return;
        } else if (id != R.id.twit) {
            if (id == R.id.iv_Share_More) {
                Intent shareIntent=new Intent("android.intent.action.SEND");
                shareIntent.setType("image/*");
                String shareText = getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en";
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(Delegate_ShareActivity.this, "com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.provider", ImageStore.shareFile));
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                return;
            } else if (id == R.id.ic_back) {
                finish();
                return;
            } else if (id == R.id.iv_facebook) {
                // Limiting the intent to one package makes startActivity throw
                // ActivityNotFoundException when that app is absent, and the catch turns this into
                // a short toast. Putting the STREAM extra again replaces the same value that was
                // already set.
                try {
                    singleShareIntent.setPackage("com.facebook.katana");
                    singleShareIntent.putExtra("android.intent.extra.STREAM", imageUri);
                    startActivity(singleShareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (id == R.id.iv_instagram) {
                try {
                    singleShareIntent.setPackage("com.instagram.android");
                    singleShareIntent.putExtra("android.intent.extra.STREAM", imageUri);
                    startActivity(singleShareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (id != R.id.iv_whatsapp) {
                return;
            } else {
                try {
                    singleShareIntent.setPackage("com.whatsapp");
                    singleShareIntent.putExtra("android.intent.extra.STREAM", imageUri);
                    startActivity(singleShareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } else {
            // The R.id.twit button is handled in this else branch, which is reached only when the
            // id equals R.id.twit. It follows the same pattern of setting the target package and
            // showing a toast when the app is missing.
            try {
                singleShareIntent.setPackage("com.twitter.android");
                singleShareIntent.putExtra("android.intent.extra.STREAM", imageUri);
                startActivity(singleShareIntent);
            } catch (Exception e) {
                Toast.makeText(this, "Twitter doesn't installed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
