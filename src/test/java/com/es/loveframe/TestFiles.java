package com.es.loveframe;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

/** Test files: solid images, and a FileProvider that sees each test's own external storage. */
public final class TestFiles {
    /**
     * Writes a solid image of the given size and format, making missing parent folders first, and
     * hands back the same file so a test can write and use it in one step.
     */
    public static File writeImage(File file, int width, int height, Bitmap.CompressFormat format) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 90));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        }
        return file;
    }

    /** FileProvider keeps its roots in a static cache, while each test gets new external storage. */
    public static void clearFileProviderCache() throws ReflectiveOperationException {
        // Throws NoSuchFieldException if FileProvider holds no field by this name.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
