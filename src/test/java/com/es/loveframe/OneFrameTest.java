/*
 * Robolectric tests of the single-frame editor. They cover the frame chosen by number, the
 * background photo from gallery and camera, and stickers and bubbles that arrive from the pickers
 * through shared preferences. They also cover the rotate controls, saving, sharing through the
 * file provider with a media scan, and the storage permission dialogs. The selection statics and
 * the image store outlive any one activity, so each test clears them first, and the AsyncTask
 * executor override is reset after each test.
 */
package com.es.loveframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.es.loveframe.view.BubbleTextView;
import com.es.loveframe.view.StickerView;
import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;
import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.activity.Delegate_ShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ImageStore;

@RunWith(RobolectricTestRunner.class)
public class OneFrameTest {
    /**
     * The authority the editor's file provider must use for the camera output and for shared
     * files.
     */
    public static final String AUTHORITY = "com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.provider";

    /** Stands in for the device's media provider: records what the media scanner is asked to scan. */
    public static class MediaProvider extends ContentProvider {
        static final CountDownLatch scanned = new CountDownLatch(1);
        /**
         * volatile so the test thread sees the value written during the call.
         */
        static volatile String lastCall;

        @Override public boolean onCreate() { return true; }
        @Override public Bundle call(String method, String arg, Bundle extras) {
            lastCall = method + " " + arg + " " + extras;
            scanned.countDown();
            return null;
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A picker's provider whose cursor has no row, or no DATA column; keeps the last cursor. */
    public static class PickProvider extends ContentProvider {
        static MatrixCursor last;

        @Override public boolean onCreate() { return true; }
        /**
         * The /empty path gets a cursor with the requested columns and no row. Any other path gets
         * one row whose only column is _id, so a DATA lookup finds nothing. Keeping the cursor
         * lets the test check that the editor closed it.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            boolean empty = u.getPath().equals("/empty");
            last = new MatrixCursor(empty ? p : new String[]{"_id"});
            if (!empty)
                last.addRow(new Object[]{1});
            return last;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Kept so that later steps can pause and resume the same activity.
     */
    public ActivityController<OneFrame> controller;

    @Before
    public void clearShared() throws Exception {
        // The editor's selection statics and the image store fields persist across activity
        // instances; clearing them keeps one test's picks out of the next.
        TestFiles.clearFileProviderCache();
        OneFrame.selectedSticker = null;
        OneFrame.selectedBubble = null;
        ImageStore.currentImage = null;
        ImageStore.shareFile = null;
    }

    @After
    public void restoreExecutor() {
        // Undoes the inline executor set by the sharing tests.
        ShadowPausedAsyncTask.reset();
    }

    public OneFrame start(int number) {
        controller = Robolectric.buildActivity(OneFrame.class,
                new Intent(Intent.ACTION_MAIN).putExtra("number_frame", number)).setup();
        // Drains the main looper so that work posted during setup has run.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    public static Bitmap shown(OneFrame frame) {
        return ((BitmapDrawable) frame.frameImage.getDrawable()).getBitmap();
    }

    /**
     * A down and an up at the same point 10 ms apart: zero movement, well inside the touch slop,
     * so it counts as a tap.
     */
    public static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void frameComesFromTheNumberAndTheStripSwapsIt() {
        OneFrame frame = start(5);
        // Number 5 is expected to show f1_4, and strip position 7 to show f1_7.
        assertTrue(shown(frame).sameAs(OneFrame.loadBitmapFromAssets(frame, "Frame/f1_4.png")));

        HorizontalListView strip = frame.findViewById(R.id.listview);
        assertEquals(20, strip.getAdapter().getCount());
        strip.performItemClick(null, 7, 0);
        assertTrue(shown(frame).sameAs(OneFrame.loadBitmapFromAssets(frame, "Frame/f1_7.png")));

        // No number, or one past the last frame, leaves the default frame f1_1.
        assertTrue(shown(start(0)).sameAs(OneFrame.loadBitmapFromAssets(frame, "Frame/f1_1.png")));
        assertTrue(shown(start(61)).sameAs(OneFrame.loadBitmapFromAssets(frame, "Frame/f1_1.png")));
    }

    @Test
    public void photoArrivesFromGalleryCameraAndAsSticker() throws Exception {
        OneFrame frame = start(1);
        // 640×320, wider than the test screen, so the editor must scale it down.
        File wide = TestFiles.writeImage(new File(frame.getCacheDir(), "wide.png"), 640, 320, Bitmap.CompressFormat.PNG);
        Intent picked = new Intent().setData(Uri.fromFile(wide));

        frame.pickPhotoButton.performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(frame).getNextStartedActivityForResult();
        assertEquals(1, gallery.requestCode);
        // Request code 1 is the gallery pick, and the result carries the file URI as data.
        shadowOf(frame).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        // Wider than the 320 px screen: scaled to the screen's width, keeping its aspect.
        assertEquals(320, frame.bkView.bitmap.getWidth());
        assertEquals(160, frame.bkView.bitmap.getHeight());

        // The camera result below carries no data, so the editor has to read this file from
        // external storage.
        TestFiles.writeImage(new File(Environment.getExternalStorageDirectory(), "image.jpg"), 1400, 2800, Bitmap.CompressFormat.JPEG);
        frame.cameraButton.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(frame).getNextStartedActivityForResult();
        assertEquals(2, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The output must be a content URI from the app's own provider, not a file URI.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(AUTHORITY, output.getAuthority());
        shadowOf(frame).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // 2800 px high samples by round(2800 / 700) = 4.
        assertEquals(350, frame.bkView.bitmap.getWidth());
        assertEquals(700, frame.bkView.bitmap.getHeight());

        frame.pickStickerButton.performClick();
        ShadowActivity.IntentForResult sticker = shadowOf(frame).getNextStartedActivityForResult();
        assertEquals(3, sticker.requestCode);
        // The same 640×320 file picked as a sticker (request 3) becomes a new overlay, scaled to
        // the 320 width like the background, and takes the edit.
        shadowOf(frame).receiveResult(sticker.intent, Activity.RESULT_OK, picked);
        assertEquals(1, frame.overlayViews.size());
        assertEquals(320, OneFrame.selectedSticker.bitmap.getWidth());
        assertTrue(OneFrame.selectedSticker.inEdit);

        // A cancelled pick changes nothing.
        shadowOf(frame).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        // Still the camera photo's width: the cancelled pick left the background alone.
        assertEquals(350, frame.bkView.bitmap.getWidth());
    }

    @Test
    public void aPickThatGivesNoReadablePhotoChangesNothing() throws Exception {
        Robolectric.setupContentProvider(PickProvider.class, "picks");
        OneFrame frame = start(1);
        Bitmap photo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // A known bitmap set directly, for an identity check after the failed picks.
        frame.bkView.replaceBitmap(photo);
        File notAnImage = new File(frame.getCacheDir(), "note.jpg");
        java.nio.file.Files.write(notAnImage.toPath(), new byte[]{1, 2, 3});

        // Three failures: a cursor with no row, a cursor with no DATA column, and a file that is
        // not an image. Each goes to both the background and the sticker request.
        for (Uri uri : new Uri[]{Uri.parse("content://picks/empty"), Uri.parse("content://picks/nodata"), Uri.fromFile(notAnImage)}) {
            frame.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(uri));
            frame.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(uri));
            assertTrue(PickProvider.last.isClosed());
        }
        // The same object, so the background was never replaced.
        assertEquals(photo, frame.bkView.bitmap);
        assertEquals(0, frame.overlayViews.size());
    }

    @Test
    public void toggleSwapsTheStripForTheRotateButtons() {
        OneFrame frame = start(1);
        View strip = frame.findViewById(R.id.listview);
        assertEquals(View.GONE, frame.rotateRightButton.getVisibility());

        frame.toggleButton.performClick();
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(View.VISIBLE, frame.rotateRightButton.getVisibility());
        // Rotate right then nudge right gives 92. Rotate left and two nudges left then give 92 −
        // 90 − 2 − 2 = −2, so a rotate is 90° and a nudge 2°.
        frame.rotateRightButton.performClick();
        frame.nudgeRightButton.performClick();
        assertEquals(92, frame.bkView.rotation);
        frame.rotateLeftButton.performClick();
        frame.nudgeLeftButton.performClick();
        frame.nudgeLeftButton.performClick();
        assertEquals(-2, frame.bkView.rotation);

        // Toggling again brings the strip back and hides the rotate set.
        frame.toggleButton.performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.GONE, frame.nudgeRightButton.getVisibility());
    }

    @Test
    public void pickedStickerAndBubbleArriveOnResumeOnceAndABubbleTapSetsItsText() {
        OneFrame frame = start(1);
        frame.stickerButton.performClick();
        assertEquals(ListSticker.class.getName(), shadowOf(frame).getNextStartedActivity().getComponent().getClassName());
        frame.bubbleButton.performClick();
        assertEquals(ListBubble.class.getName(), shadowOf(frame).getNextStartedActivity().getComponent().getClassName());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(frame);
        // Writes what the two pickers would; the pause and resume below make the editor consume
        // them.
        prefs.edit().putInt("sticker_id", 2).putInt("sticker_id.true", 1)
                .putInt("bubble_id", 5).putInt("font_id", 2).putInt("bubble_id.true", 1).apply();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, frame.overlayViews.size());
        StickerView sticker = (StickerView) frame.overlayViews.get(0);
        BubbleTextView bubble = (BubbleTextView) frame.overlayViews.get(1);
        assertTrue(sticker.bitmap.sameAs(OneFrame.loadBitmapFromAssets(frame, "Sticker/sticker_2.png")));
        assertTrue(bubble.bitmap.sameAs(OneFrame.loadBitmapFromAssets(frame, "Bubble/bubble_5.png")));
        // Both flags are set to −1 after use, so the picks are not added twice.
        assertEquals(-1, prefs.getInt("sticker_id.true", 0));
        assertEquals(-1, prefs.getInt("bubble_id.true", 0));
        // The newest overlay holds the edit alone.
        assertTrue(bubble.inEdit);
        assertFalse(sticker.inEdit);

        // A second resume adds nothing, because the flags are already consumed.
        controller.pause().resume();
        assertEquals(2, frame.overlayViews.size());

        float[] c = sticker.corners();
        // A tap on the sticker's centre gives it the edit, takes it from the bubble, and moves the
        // sticker to the end of the list.
        tap(sticker, (c[0] + c[4]) / 2, (c[1] + c[5]) / 2);
        assertTrue(sticker.inEdit);
        assertFalse(bubble.inEdit);
        assertEquals(sticker, frame.overlayViews.get(1));

        c = bubble.corners();
        // The first tap only gives the bubble the edit; the second lands on a bubble already in
        // edit, which opens the text dialog.
        tap(bubble, (c[0] + c[4]) / 2, (c[1] + c[5]) / 2);
        assertTrue(bubble.inEdit);
        assertFalse(sticker.inEdit);
        tap(bubble, (c[0] + c[4]) / 2, (c[1] + c[5]) / 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        ((EditText) shadowOf(dialog).getView()).setText("Hello");
        // OK passes the typed text through the dialog callback to the bubble; draining the looper
        // runs any posted work.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello", bubble.text);

        c = bubble.corners();
        // The top-left corner is the delete handle, and the bubble is removed both from the list
        // and from its parent.
        tap(bubble, c[0], c[1]);
        assertEquals(1, frame.overlayViews.size());
        assertEquals(null, bubble.getParent());
    }

    @Test
    public void doneSavesTheCanvasAsJpegAndOpensTheShareScreen() throws Exception {
        OneFrame frame = start(3);
        frame.doneButton.performClick();

        // The path of the last saved image and the share file point to the same file.
        File saved = new File(ImageStore.currentImage);
        assertEquals(saved, ImageStore.shareFile);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "LoveFrames"), saved.getParentFile());
        // Eight digits, an underscore, six digits and .jpeg.
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved)) {
            in.read(head);
        }
        // The first two bytes are compared with the JPEG start marker, which checks the real
        // format and not only the extension.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // 320×320 is the canvas size on the test screen.
        assertEquals(320, image.getWidth());
        assertEquals(320, image.getHeight());
        assertEquals(Delegate_ShareActivity.class.getName(), shadowOf(frame).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doneCropsTheSavedImageToWhatWasDrawn() {
        OneFrame frame = start(1);
        // The frame is cleared so that only the 100×50 photo, placed at (40, 30), is drawn; the
        // saved image is expected to be cropped to exactly 100×50.
        frame.frameImage.setImageBitmap(null);
        Bitmap photo = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        frame.bkView.replaceBitmap(photo);
        frame.bkView.offsetX = 40;
        frame.bkView.offsetY = 30;
        frame.doneButton.performClick();

        Bitmap image = BitmapFactory.decodeFile(ImageStore.currentImage);
        assertEquals(100, image.getWidth());
        assertEquals(50, image.getHeight());
    }

    @Test
    public void shareSavesHasItScannedAndSendsItThroughTheProvider() throws Exception {
        // Runs AsyncTask work inline, so the save finishes inside the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        OneFrame frame = start(2);
        frame.shareButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The file exists, the scanner was asked about it by name, and a chooser wraps an
        // ACTION_SEND whose stream is a content URI under the app's authority.
        assertTrue(new File(frame.savedImagePath).isFile());
        assertTrue(MediaProvider.scanned.await(10, TimeUnit.SECONDS));
        assertTrue(MediaProvider.lastCall, MediaProvider.lastCall.contains(new File(frame.savedImagePath).getName()));
        Intent chooser = shadowOf(frame).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(AUTHORITY, stream.getAuthority());
    }

    @Test
    public void aFailedShareSaveOpensTheDoneScreenWhoseAnswer4000ClosesTheEditor() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        OneFrame frame = start(2);
        // Turns the LoveFrames folder into a plain file so that saving fails, then deletes it so
        // later tests can create the folder.
        File folder = new File(Environment.getExternalStorageDirectory(), "LoveFrames");
        folder.delete();
        assertTrue(folder.createNewFile());
        frame.shareButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        folder.delete();

        // A failed save still shows this toast and opens the done screen with an empty
        // link_photo_es, using request code 2000.
        assertEquals("Save complete to LoveFrames folder", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult done = shadowOf(frame).getNextStartedActivityForResult();
        assertEquals(FreeCollageDone.class.getName(), done.intent.getComponent().getClassName());
        assertEquals("", done.intent.getStringExtra("link_photo_es"));
        assertEquals(2000, done.requestCode);

        // Answer 4000 from the done screen makes the editor finish with 4000 too, which in turn
        // closes the list.
        shadowOf(frame).receiveResult(done.intent, 4000, null);
        assertTrue(frame.isFinishing());
        assertEquals(4000, shadowOf(frame).getResultCode());
    }

    @Test
    public void refusedStoragePermissionShowsTheDialogThatFits() {
        OneFrame frame = start(1);
        // The editor asks for storage permissions on start with request code 1.
        ShadowActivity.PermissionsRequest asked = shadowOf(frame).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(OneFrame.permissions, asked.requestedPermissions);
        // One result per requested permission, both refused.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        // With no rationale to show, the settings dialog appears, and its negative button finishes
        // the editor.
        frame.onRequestPermissionsResult(1, OneFrame.permissions, denied);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need access to storage", shadowOf(settings).getTitle().toString());
        settings.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(frame.isFinishing());

        OneFrame again = start(1);
        // When a rationale should be shown, the dialog explains instead; its positive button asks
        // again with code 1 and the editor stays open.
        shadowOf(again.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        again.onRequestPermissionsResult(1, OneFrame.permissions, denied);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(rationale).getMessage().toString().startsWith("You won't be able to create photo"));
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(again).getLastRequestedPermission().requestCode);
        assertFalse(again.isFinishing());
    }
}
