/*
 * Two Robolectric tests drive AlbumActivity, whose "type" extra decides what it hands back. The
 * tests act as the gallery and camera apps themselves: they take the intent the activity started
 * for a result, place image bytes where the activity will read them, and deliver the result. They
 * then check the file path the activity returns under ARG_BACK_PATH. With type 2 a gallery picture
 * comes back byte for byte, and with type 1 an 800 by 600 camera photo comes back as a 400 by 400
 * image.
 */
package com.elremex.laowumerchant.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.elremex.laowumerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes Bitmap.compress and BitmapFactory produce and read real PNG data,
 * which the byte and size checks below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumActivityTest {

    /**
     * Encodes a blank ARGB_8888 bitmap as PNG. Quality 100 has no effect on lossless PNG, so the
     * bytes are fixed for a given size and can be compared after the copy.
     */
    private static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void aPictureFromTheGalleryComesBackAsALocalFileWithItsBytes() throws Exception {
        Activity activity = Robolectric.buildActivity(AlbumActivity.class, new Intent().putExtra("type", 2)).setup().get();
        activity.findViewById(R.id.tv_album).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        byte[] image = png(30, 20);
        // Only the match with the registered stream matters; the activity reads whatever the
        // content resolver returns for this Uri.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        // The shadow content resolver serves these bytes when the activity opens the picked Uri.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        // Delivers the pick as the gallery would, with the chosen Uri as the result intent's data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File file = new File(shadowOf(activity).getResultIntent().getStringExtra(AlbumActivity.ARG_BACK_PATH));
        // The returned file must hold exactly the picked bytes, not a re-encoded image.
        assertArrayEquals(image, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aHeadPhotoIsCutToASquareAndACancelledPickLeavesTheChoiceOpen() throws Exception {
        Activity activity = Robolectric.buildActivity(AlbumActivity.class, new Intent().putExtra("type", 1)).setup().get();
        activity.findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled pick arrives with null data and must leave the activity open, so the camera
        // button can still be used.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera app writes the photo to the file behind the given FileProvider Uri.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri has to come from the app's FileProvider, whose authority is the package
        // name followed by ".provider".
        assertEquals(activity.getPackageName() + ".provider", output.getAuthority());
        // This plays the camera app. It writes an 800 by 600 PNG into the external Pictures
        // directory under the Uri's last path segment, which is where the test expects the
        // provider to map that Uri.
        Files.write(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), png(800, 600));
        // The camera's result carries no data, so the activity has to read the photo from the file
        // it gave as output.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap head = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra(AlbumActivity.ARG_BACK_PATH));
        // 800 by 600 comes back as 400 by 400: square, and smaller than either side of the photo.
        assertEquals(400, head.getWidth());
        assertEquals(400, head.getHeight());
    }
}
