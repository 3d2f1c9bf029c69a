/*
 * Checks app start under Robolectric: it asks the package manager for the launch intent taken from
 * the manifest, builds the activity class that intent names, and expects MainActivity. It then
 * clicks the frames button and the my-creation button, and reads the started intents from the
 * shadow's queue in click order.
 */
package com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.es.loveframe.ListFrame;
import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The start: the manifest's launcher activity comes up, and its buttons open both screens. */
    @Test
    public void launcherStartsMainActivityWhoseButtonsOpenFramesAndMyCreation() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by name from the launch intent rather than named directly, so the
        // test fails if the manifest's launcher entry points anywhere else.
        Activity main = (Activity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(MainActivity.class, main.getClass());

        main.findViewById(R.id.btn_frames).performClick();
        assertEquals(ListFrame.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_my_creation).performClick();
        assertEquals(Delegate_MyCreationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
