/*
 * Two getRotation overloads read EXIF data, one from a content Uri and one from a file path, and
 * share toDegrees, so both return 0 on any IOException. rotate then turns a bitmap by the degrees
 * they report.
 */
package com.appspot.swisscodemonkeys.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

// Reads the rotation (0, 90, 180 or 270 degrees) that an image's EXIF orientation asks for.
public class ImageOrientation {

  public static int getRotation(Context context, Uri uri) {
    InputStream in = null;
    try {
      in = context.getContentResolver().openInputStream(uri);
      // The value is returned only after the finally block closes the stream, and a failure to
      // close is ignored.
      return toDegrees(new ExifInterface(in));
    } catch(IOException e) {
      return 0;
    } finally {
      try {
        if(in != null) {
          in.close();
        }
      } catch(IOException ignore) {
        // ignore
      }
    }
  }

  public static int getRotation(String path) {
    try {
      return toDegrees(new ExifInterface(path));
    } catch(IOException e) {
      return 0;
    }
  }

  private static int toDegrees(ExifInterface exif) {
    // A missing tag counts as normal. Mirrored and transposed orientations also fall to the
    // default case and give 0.
    switch(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
      case ExifInterface.ORIENTATION_ROTATE_90:
        return 90;
      case ExifInterface.ORIENTATION_ROTATE_180:
        return 180;
      case ExifInterface.ORIENTATION_ROTATE_270:
        return 270;
      default:
        return 0;
    }
  }

  public static Bitmap rotate(Bitmap source, int degrees) {
    Matrix matrix = new Matrix();
    matrix.postRotate(degrees);
    // Rotating by 90 or 270 swaps the result's width and height, and the filter flag smooths the
    // resampled pixels.
    return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
  }
}
