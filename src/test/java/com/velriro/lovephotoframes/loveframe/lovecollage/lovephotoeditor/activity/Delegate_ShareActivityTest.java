/*
 * Checks the share screen under Robolectric from start to finish. Before each test a 90 by 60 JPEG
 * is written to external storage, and its file and path are set in ImageStore's static fields
 * before the activity is built. One test clicks every app button and the more button, and checks
 * that each started intent sends that file as a content URI. It then checks the home and back
 * buttons. Another test makes every app unresolvable and expects a toast for each button, and the
 * last draws the rounded frame and checks its pixels.
 */
package com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.es.loveframe.TestFiles;
import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.ImageStore;

@RunWith(RobolectricTestRunner.class)
public class Delegate_ShareActivityTest {
    /**
     * The three arrays run in parallel: index i pairs a button with the package its intent must
     * target and the name its toast must use.
     */
    public static final int[] APP_BUTTONS = {R.id.iv_whatsapp, R.id.iv_instagram, R.id.iv_facebook, R.id.twit};
    public static final String[] APP_PACKAGES = {"com.whatsapp", "com.instagram.android", "com.facebook.katana", "com.twitter.android"};
    public static final String[] APP_NAMES = {"WhatsApp", "Instagram", "Facebook", "Twitter"};

    @Before
    public void savedImage() throws Exception {
        TestFiles.clearFileProviderCache();
        // The width of 90 is what the first test later reads back from the bitmap the activity
        // shows.
        File saved = TestFiles.writeImage(new File(Environment.getExternalStorageDirectory(), "LoveFrames/20261212_101010.jpeg"), 90, 60, Bitmap.CompressFormat.JPEG);
        ImageStore.shareFile = saved;
        ImageStore.currentImage = saved.getPath();
    }

    /**
     * Requires a send action whose stream extra is a content URI under the app's provider
     * authority, with a path ending in the saved file's folder and name.
     */
    public static void assertSendsTheImage(Intent send) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("LoveFrames/20261212_101010.jpeg"));
    }

    @Test
    public void showsTheSavedImageAndSendsItToEachApp() {
        Delegate_ShareActivity share = Robolectric.buildActivity(Delegate_ShareActivity.class).setup().get();
        Bitmap shown = ((BitmapDrawable) share.finalImage.getDrawable()).getBitmap();
        assertEquals(90, shown.getWidth());

        for (int i = 0; i < APP_BUTTONS.length; i++) {
            share.findViewById(APP_BUTTONS[i]).performClick();
            // Each call takes the next started intent off the shadow's queue, so every click is
            // checked only against the intent it started.
            Intent send = shadowOf(share).getNextStartedActivity();
            assertEquals(APP_PACKAGES[i], send.getPackage());
            assertSendsTheImage(send);
        }
        share.shareMoreButton.performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in its EXTRA_INTENT extra, so that inner intent
        // gets the same checks.
        assertSendsTheImage(chooser.getParcelableExtra(Intent.EXTRA_INTENT));

        share.homeButton.performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Tests the one flag bit by masking, so other flags on the intent do not matter.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(share.isFinishing());

        // A second activity is built because the first is already finishing after the home click.
        Delegate_ShareActivity other = Robolectric.buildActivity(Delegate_ShareActivity.class).setup().get();
        other.backButton.performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void aMissingAppIsToldInAToast() {
        // With activity checking on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, so every app button meets the missing-app case.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Delegate_ShareActivity share = Robolectric.buildActivity(Delegate_ShareActivity.class).setup().get();
        for (int i = 0; i < APP_BUTTONS.length; i++) {
            share.findViewById(APP_BUTTONS[i]).performClick();
            assertEquals(APP_NAMES[i] + " doesn't installed", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void theImageSitsInCornersRoundedFromTheLayout() {
        Delegate_ShareActivity share = Robolectric.buildActivity(Delegate_ShareActivity.class).setup().get();
        Delegate_RoundCornerFrameLayout round = share.findViewById(R.id.round_frame);
        // 24 dp in pixels: at a density of 1 this is 24.0, and at 2 it is 48.0, within 0.01.
        assertEquals(24 * share.getResources().getDisplayMetrics().density, round.cornerRadius, 0.01);

        ImageView image = share.finalImage;
        // Clearing the drawable and painting the background solid blue makes every pixel the view
        // draws blue, so any clipping shows up as transparency.
        image.setImageDrawable(null);
        image.setBackgroundColor(Color.BLUE);
        round.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        round.layout(0, 0, 200, 100);
        Bitmap out = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        round.draw(new Canvas(out));
        // Points one pixel in from a corner lie outside the 24 dp arc, so they must be cut away,
        // while the centre and the middle of the top edge fall outside the arcs and stay blue.
        assertEquals(Color.TRANSPARENT, out.getPixel(1, 1));
        assertEquals(Color.TRANSPARENT, out.getPixel(198, 98));
        assertEquals(Color.BLUE, out.getPixel(100, 50));
        assertEquals(Color.BLUE, out.getPixel(100, 1));
    }
}
