// Stand-in for Umeng Share (com.umeng.umsdk:share-core), which no registry reachable here serves.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A picture to share: the bitmap is written to the app's cache as a PNG file (asFileImage), which
 * ShareAction hands on.
 */
public class UMImage {

    private final File file;

    /**
     * Bitmap only; Umeng's UMImage also takes a URL or File.
     */
    public UMImage(Context context, Bitmap bitmap) {
        file = new File(context.getCacheDir(), "umeng_share_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public File asFileImage() {
        return file;
    }
}
