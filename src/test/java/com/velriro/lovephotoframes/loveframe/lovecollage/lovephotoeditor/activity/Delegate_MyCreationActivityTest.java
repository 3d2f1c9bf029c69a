/*
 * Robolectric tests of Delegate_MyCreationActivity. The activity fills the static
 * ImageStore.images from FOLDER and shows either the grid or the novideoimg placeholder. It asks
 * for READ_EXTERNAL_STORAGE with request code 5. Setup clears the shared list and makes sure
 * FOLDER exists, noting whether the folder or its parent had to be created. Teardown then removes
 * only the files in made and whatever the test created itself. One test saves an image through
 * OneFrame's done button, so the list is checked against real editor output.
 */
package com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.GridView;

import com.es.loveframe.OneFrame;
import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImageStore;

/** My Creation reads /mnt/sdcard/LoveFrames/ as written; these tests put their files there and take them away. */
@RunWith(RobolectricTestRunner.class)
public class Delegate_MyCreationActivityTest {
    public static final File FOLDER = new File("/mnt/sdcard/LoveFrames/");
    public final List<File> made = new ArrayList<>();
    /**
     * These flags let teardown keep a folder or parent that existed before the test.
     */
    public boolean madeFolder, madeParent;

    @Before
    public void clearList() {
        // The list is static and outlives each test in the same JVM, so a leftover entry would
        // upset indexes and counts.
        ImageStore.images.clear();
        // This must be read before mkdirs, which would otherwise create the parent itself.
        madeParent = !FOLDER.getParentFile().exists();
        // mkdirs returns false when the folder is already there, so an existing folder is never
        // deleted.
        madeFolder = FOLDER.mkdirs();
    }

    @After
    public void removeMadeFiles() {
        // Files go first because File.delete fails on a non-empty directory; any foreign file left
        // in the folder keeps it in place.
        for (File file : made)
            file.delete();
        if (madeFolder)
            FOLDER.delete();
        if (madeParent)
            FOLDER.getParentFile().delete();
    }

    /**
     * Writes the given count of zero bytes. These listing tests only look at a file's name and
     * size, not at image data.
     */
    public File make(String name, int bytes) throws Exception {
        File file = new File(FOLDER, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        made.add(file);
        return file;
    }

    public Delegate_MyCreationActivity start() {
        return Robolectric.buildActivity(Delegate_MyCreationActivity.class).setup().get();
    }

    @Test
    public void listsWhatTheEditorSavedNewestFirst() throws Exception {
        // Points external storage at /mnt/sdcard; the assertion on savedPath below checks that the
        // editor's file shows up in the list.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/mnt/sdcard"));
        // The all-zero name sorts below the saved file's name, so in descending order it must come
        // after index 0.
        make("00000000_000000.jpeg", 2000);
        OneFrame frame = Robolectric.buildActivity(OneFrame.class, new Intent().putExtra("number_frame", 1)).setup().get();
        frame.doneButton.performClick();
        // The saved output is registered for removal like the test's own files.
        made.add(new File(frame.savedPath));

        // With read granted, the activity loads the list as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Delegate_MyCreationActivity creation = start();
        assertEquals(frame.savedPath, ImageStore.images.get(0));
        assertTrue(ImageStore.images.indexOf(FOLDER + "/00000000_000000.jpeg") > 0);
        GridView grid = creation.findViewById(R.id.lstList);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, creation.findViewById(R.id.novideoimg).getVisibility());
        // The grid's adapter shows exactly the entries in the shared list.
        assertEquals(ImageStore.images.size(), grid.getAdapter().getCount());

        creation.findViewById(R.id.back).performClick();
        assertTrue(creation.isFinishing());
    }

    @Test
    public void onlyImagesOver1024BytesAreListedInDescendingNameOrder() throws Exception {
        // 1025 bytes passes and 1024 does not, so the size rule is strictly over 1024. The .txt
        // file is left out despite its 2000 bytes, and the rest come out as c, b, a.
        make("test_a.png", 1500);
        make("test_b.jpg", 1025);
        make("test_c.jpeg", 2000);
        make("test_d.jpg", 1024);
        make("test_e.txt", 2000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        start();

        List<String> mine = new ArrayList<>();
        // Only test_ names are kept, so other files in the shared folder don't affect the expected
        // list.
        for (String path : ImageStore.images)
            if (path.contains("/test_"))
                mine.add(path.substring(path.lastIndexOf('/') + 1));
        assertEquals(List.of("test_c.jpeg", "test_b.jpg", "test_a.png"), mine);
    }

    @Test
    public void aRefusedReadIsAskedAgainAndNothingIsShown() {
        // With no grant and a rationale to show, the activity requests the permission, shows the
        // placeholder and hides the grid.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        Delegate_MyCreationActivity creation = start();
        assertEquals(5, shadowOf(creation).getLastRequestedPermission().requestCode);
        assertEquals(View.VISIBLE, creation.findViewById(R.id.novideoimg).getVisibility());
        assertEquals(View.GONE, creation.findViewById(R.id.lstList).getVisibility());

        ShadowActivity.PermissionsRequest first = shadowOf(creation).getLastRequestedPermission();
        creation.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.PermissionsRequest again = shadowOf(creation).getLastRequestedPermission();
        // A denial while a rationale is due leads to a fresh request for the same permission with
        // the same code.
        assertNotSame(first, again);
        assertEquals(5, again.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, again.requestedPermissions[0]);
    }

    @Test
    public void aReadRefusedForGoodIsNotAskedAgainNorOnResume() {
        // Without the rationale flag a denial counts as final: no new request follows, not even
        // after pause and resume.
        ActivityController<Delegate_MyCreationActivity> controller = Robolectric.buildActivity(Delegate_MyCreationActivity.class).setup();
        Delegate_MyCreationActivity creation = controller.get();
        ShadowActivity.PermissionsRequest first = shadowOf(creation).getLastRequestedPermission();
        creation.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        controller.pause().resume();
        assertSame(first, shadowOf(creation).getLastRequestedPermission());
        assertEquals(View.VISIBLE, creation.findViewById(R.id.novideoimg).getVisibility());
    }
}
