/*
 * Decodes image files and content Uris at a reduced size and rotates them upright by their EXIF
 * orientation tag. Each decode runs in two passes. A bounds-only pass fills outWidth and
 * outHeight, sampleSize picks a power-of-two divisor from them, and a second pass decodes the
 * pixels at that scale. rotate serves both the file path and the Uri path; it returns the input
 * bitmap itself for any orientation other than the three plain rotations.
 */
package welledor.weddingcardmaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes photos no larger than the bounds they are shown in, and turns them upright by their
 * EXIF orientation.
 */
public class BitmapCompression {

    /** Decodes the file with the smallest power-of-two sample size that keeps it within the bounds. */
    public static Bitmap decodeFile(File file, int maxHeight, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the header, so the image size is known without allocating any
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // The arguments go width first, while decodeFile's own parameters take height first.
        options.inSampleSize = sampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * Reads the EXIF tag from the same file. If that file cannot be read for EXIF, the bitmap is
     * returned as given.
     */
    public static Bitmap adjustImageOrientation(File file, Bitmap bitmap) {
        try {
            return rotate(bitmap, new ExifInterface(file.getAbsolutePath()));
        } catch (IOException e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    /** Decodes the content at the Uri, with neither side over maxSize, and turns it upright. */
    public static Bitmap getCorrectlyOrientedImage(Context context, Uri uri, int maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Each pass opens a fresh stream because a decode consumes it. try-with-resources closes
        // every stream, even when a decode fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = sampleSize(options, maxSize, maxSize);
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // A third stream feeds ExifInterface, which reads the tag from the original content rather
        // than from the decoded bitmap.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return rotate(bitmap, new ExifInterface(in));
        }
    }

    private static int sampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int sample = 1;
        // The sample doubles until both sides divided by it fit. A 4000x3000 image with 1024x1024
        // bounds goes 1, then 2, then 4: it stops at 4 because 4000 > 2048 but 4000 <= 4096.
        while (options.outWidth > maxWidth * sample || options.outHeight > maxHeight * sample) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap rotate(Bitmap bitmap, ExifInterface exif) {
        int degrees;
        // A missing tag reads as ORIENTATION_NORMAL. Mirrored and transposed orientations also
        // fall into the default case and are left unrotated.
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // This returns a new rotated bitmap; for 90 and 270 degrees its width and height are
        // swapped. filter true smooths the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
