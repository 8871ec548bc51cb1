package com.elremex.laowumerchant.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

/**
 * File helpers for picked images.
 */
public class FileUtils {

    /**
     * Decodes the image at path scaled down and centre-cropped to width x height, or null if the
     * file is not a readable image.
     */
    public static Bitmap getImageThumbnail(String imagePath, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the size, to pick a sample size that avoids decoding the full image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // A width or height of 0 throws an ArithmeticException here. If the file could not be
        // read, outWidth and outHeight are -1, so be ends at 1 and the second decode returns null.
        int beWidth = options.outWidth / width;
        int beHeight = options.outHeight / height;
        // The smaller ratio keeps both sides at or above the target size. For example, 4000x3000
        // to 200x200 gives ratios 20 and 15, so be = 15. The decoder rounds this down to 8 and
        // decodes about 500x375, which is then cropped to 200x200.
        int be = Math.min(beWidth, beHeight);
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return null;
        }
        // OPTIONS_RECYCLE_INPUT recycles the decoded bitmap, so only the returned thumbnail may be
        // used after this.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
