package unnamed;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {
    public static int check(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission);
    }
}
