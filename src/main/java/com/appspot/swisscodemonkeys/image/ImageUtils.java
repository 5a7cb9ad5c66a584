/*
 * Loads, decodes, rotates and saves images for activities. loadFromIntent chooses an image source
 * from an Intent. For Uri or url sources it shows a progress dialog: DialogCallback wraps the
 * arriving bitmap into an ImageResult, and BitmapCallback unwraps it again, so the caller receives
 * a Bitmap or null. Uri decoding runs through LoadImageTask into loadImage, which shrinks the
 * image with a two-pass decodeSampled and then applies the rotation ImageOrientation reports.
 * saveBitmap writes a JPEG into the media store through createMediaOutput and asks the media
 * scanner to index it. Large decodes that run out of memory are retried at a smaller size or after
 * a collection.
 */
package com.appspot.swisscodemonkeys.image;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.appspot.swisscodemonkeys.libres.ColorIds;

import common.ActivityHost;
import common.Callback;
import common.IdGenerator;
import common.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class ImageUtils {
  public static final Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
  /**
   * Request codes for startActivityForResult, taken from IdGenerator when the class loads.
   */
  public static final int pickRequestCode = IdGenerator.nextId();
  public static final int captureRequestCode = IdGenerator.nextId();
  public static final int cropRequestCode = IdGenerator.nextId();
  private static final String TAG = ImageUtils.class.getSimpleName();
  private static final DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd kk.mm.ss");

  private ImageUtils() {

  }

  /**
   * Decodes uri scaled so that its longer side is near maxSize. It then applies the rotation
   * ImageOrientation reports for content and file Uris; other schemes stay unrotated. If rotating
   * runs out of memory, the loop decodes again at half the decoded bitmap's longer side: a
   * 1024x768 result retries with maxSize 512.
   */
  public static Bitmap loadImage(Context context, Uri uri, int maxSize) {
    while(true) {
      Bitmap out = decodeSampled(new UriStreamSource(context, uri), maxSize);
      try {
        String scheme = uri.getScheme();
        int rotation;
        // A Uri without a scheme makes this throw NullPointerException, and the Throwable handler
        // below then keeps the bitmap unrotated.
        if(scheme.equals("content")) {
          rotation = ImageOrientation.getRotation(context, uri);
        } else if(scheme.equals("file")) {
          rotation = ImageOrientation.getRotation(uri.getPath());
        } else {
          rotation = 0;
        }
        if(rotation != 0) {
          out = ImageOrientation.rotate(out, rotation);
        }
      } catch(OutOfMemoryError oome) {
        // retry with half the size of the decoded bitmap
        maxSize = Math.max(out.getWidth(), out.getHeight()) / 2;
        continue;
      } catch(Throwable t) {
        // keep the bitmap without orientation correction
      }
      return out;
    }
  }

  /**
   * Returns null for resource id 0. Otherwise it reads the bounds first and, when they are known,
   * samples the image so that its longer side is about 1024. A failed bounds read (negative size)
   * leads to a full-size decode.
   */
  public static Bitmap decodeResource(Resources res, int resourceId) {
    if(resourceId == 0) {
      return null;
    }

    Bitmap out;
    final BitmapFactory.Options options = new BitmapFactory.Options();
    try {
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeResource(res, resourceId, options);
      if(options.outHeight < 0 || options.outWidth < 0) {
        out = BitmapFactory.decodeResource(res, resourceId);
      } else {
        setSampleSize(options, 1024);
        out = BitmapFactory.decodeResource(res, resourceId, options);
      }
    } catch(OutOfMemoryError e) {
      // Without known bounds there is no size to grow the heap by, so the failure is thrown again
      // as a new OutOfMemoryError.
      if(options.outHeight < 0 || options.outWidth < 0) {
        throw new OutOfMemoryError();
      } else {
        // allocate and release a temporary array so the heap grows before retrying
        int size = (Math.max(1, options.inSampleSize));
        // Pixel count of the sampled image, evaluated left to right: 4000x3000 with inSampleSize 3
        // gives 4000/3 = 1333, times 3000, divided by 3, which is 1333000 ints.
        int bytes = options.outWidth / size * options.outHeight / size;
        int[] dummy = new int[bytes];
        dummy = null;
        System.gc();
        // A second OutOfMemoryError here reaches the caller.
        out = BitmapFactory.decodeResource(res, resourceId, options);
      }
    }
    return out;
  }

  /**
   * Returns a new bitmap turned 90 degrees clockwise, with width and height swapped. The source is
   * left as it is and stays owned by the caller; null in gives null out.
   */
  public static Bitmap rotateBitmap(Bitmap source) {
    if(source == null) {
      return null;
    }
    Bitmap dst;
    System.gc();
    Matrix matrix = new Matrix();
    matrix.postRotate(90);
    dst = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
    return dst;
  }

  /**
   * Decodes in two passes. The first pass reads only the bounds; the stream is then reopened,
   * because that pass used it up, and the second pass decodes with the inSampleSize from
   * setSampleSize. Returns null when the image cannot be read or permission is denied.
   */
  private static Bitmap decodeSampled(StreamSource streamSource, int size) {
    Bitmap out = null;
    final BitmapFactory.Options options = new BitmapFactory.Options();

    options.inJustDecodeBounds = true;
    options.inDither = false;
    // Turning off density scaling makes the decoded size depend only on the sample size.
    options.inScaled = false;
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;

    InputStream inputStream = null;
    try {
      try {
        inputStream = streamSource.open();
        BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();
        inputStream = streamSource.open();
        setSampleSize(options, size);
        out = BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();
      } catch(IOException e) {
        // unable to read the image
      } catch(SecurityException e) {
        // no permission to read the image
      } catch(OutOfMemoryError oome) {
        // Retries at half the size while size is above 256: 1024 tries 512, then 256, and a
        // failure at 256 returns null.
        System.gc();
        if (size > 256) {
          out = decodeSampled(streamSource, size / 2);
        }
      }
    } finally {
      // Also runs after a successful decode, when the stream is already closed; any error while
      // closing is ignored.
      try {
        if(inputStream != null) {
          inputStream.close();
        }
      } catch(Throwable ignore) {
        // ignore
      }
    }
    return out;
  }

  /**
   * Writes bitmap as JPEG at quality (0 to 100) into a new media entry named after title, requests
   * a media scan and returns the entry's Uri. Returns null if creating or writing the output
   * fails.
   */
  public static Uri saveBitmap(Context context, Bitmap bitmap, int quality, final String title) {
    try {
      final ImageOutput imageOutput = createMediaOutput(context, title, "image/jpeg");
      if(imageOutput != null) {
        bitmap.compress(outputFormat, quality, imageOutput.stream);
        imageOutput.stream.close();
        scanMediaFile(context, imageOutput.uri);
        return imageOutput.uri;
      }
    } catch(FileNotFoundException e) {
      // output stream could not be opened
    } catch(Exception e) {
      // image could not be saved
    }
    return null;
  }

  /**
   * Shows the progress dialog on the host before the load starts. The returned DialogCallback
   * dismisses it when the bitmap or null arrives.
   */
  private static Callback<Bitmap> createProgressCallback(ActivityHost activity, Intent intent, Callback<ImageResult> callback, String source) {
    ProgressDialog progressDialog = new ProgressDialog(activity.getContext());
    progressDialog.setMessage(activity.getContext().getText(ColorIds.progressMessage));
    activity.showDialog(progressDialog);
    return new DialogCallback(progressDialog, callback, source, intent, activity);
  }

  /**
   * Registers a media-store row for title and opens a stream to it. The file goes into a directory
   * named title in external storage, as title-<millis>.jpeg, or .gif only for image/gif; title
   * Pics writes Pics/Pics-<millis>.jpeg. Returns null on any exception.
   */
  private static ImageOutput createMediaOutput(Context context, final String title, String mimeType) {
    try {
      final boolean ensureLosslessImages = "image/gif".equals(mimeType);
      final String fileName = title + (ensureLosslessImages ? ".gif" : ".jpeg");
      final ContentValues values = new ContentValues();
      values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
      values.put(MediaStore.Images.Media.DESCRIPTION, "Image");
      values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
      values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
      values.put(MediaStore.Images.Media.TITLE, title);
      StringBuilder filePathBuilder = new StringBuilder();
      File path = new File(Environment.getExternalStorageDirectory(), title);
      if(!path.isDirectory()) {
        path.mkdirs();
      }
      filePathBuilder.append(path).append("/").append(title).append("-").append(System.currentTimeMillis()).append((ensureLosslessImages ? ".gif" : ".jpeg"));
      values.put(MediaStore.Images.Media.DATA, filePathBuilder.toString());
      ContentResolver resolver = context.getContentResolver();
      ImageOutput imageOutput = new ImageOutput();
      try {
        imageOutput.uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        imageOutput.stream = resolver.openOutputStream(imageOutput.uri);
      } catch(IllegalArgumentException e) {
        // newer media stores refuse the file path (_data): write the file itself, the media scan adds it
        File file = new File(filePathBuilder.toString());
        imageOutput.uri = Uri.fromFile(file);
        imageOutput.stream = new FileOutputStream(file);
      }
      return imageOutput;
    } catch(FileNotFoundException e) {
      e.printStackTrace();
    } catch(Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * A fixed path in the app's external files directory; startCamera asks the camera to write its
   * photo here.
   */
  public static File getTempPhotoFile(final Context context) {
    return new File(context.getExternalFilesDir(null) + File.separator + "temp_photo.jpg");
  }

  public static void startPickImage(Activity activity) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    activity.startActivityForResult(Intent.createChooser(intent, "Get a Picture"), pickRequestCode);
  }

  public static void scanMediaFile(Context context, Uri uri) {
    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
  }

  /**
   * Runs loadImage in a LoadImageTask; callback receives the Bitmap, or null when decoding failed.
   */
  public static void loadImageAsync(Context context, Uri uri, int maxSize, Callback<Bitmap> callback) {
    LoadImageTask loadImageTask = new LoadImageTask(context, uri, maxSize, callback);
    loadImageTask.execute(new Void[0]);
  }

  /**
   * Integer ratio of the longer side to size: 3000 / 1024 = 2. For an image smaller than size the
   * ratio is 0, which BitmapFactory treats as 1, meaning no sampling. Clearing inJustDecodeBounds
   * makes the next decode produce pixels.
   */
  private static void setSampleSize(BitmapFactory.Options options, int size) {
    int scale = Math.max(options.outWidth, options.outHeight) / size;
    options.inSampleSize = scale;
    options.inJustDecodeBounds = false;
  }

  /**
   * Tries image sources in a fixed order: a parcelable bitmap extra, the intent's data Uri, a uri
   * extra, EXTRA_STREAM, a url string extra, then an imageResId extra. Bitmap and resource sources
   * answer at once; Uri and url sources show a progress dialog and answer later. With no source
   * present, the callback gets null immediately.
   */
  public static void loadFromIntent(ActivityHost activityHost, Intent intent, Callback<Bitmap> callback) {
    final Callback<ImageResult> imageCallback = new BitmapCallback(callback);

    System.gc();
    if(intent.hasExtra("bitmap")) {
      Bitmap bitmap = intent.getParcelableExtra("bitmap");
      imageCallback.onResult(new ImageResult(bitmap, null, intent));
    } else {
      Uri uri = intent.getData();
      if(uri == null && intent.hasExtra("uri")) {
        uri = intent.getParcelableExtra("uri");
      }
      if(uri == null && intent.hasExtra(Intent.EXTRA_STREAM)) {
        uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
      }
      if(uri != null) {
        // Uri loads are capped at 1024 on the longer side, and the Uri string becomes the result's
        // source.
        final Callback<Bitmap> loadingCallback = createProgressCallback(activityHost, intent, imageCallback, uri.toString());
        ImageUtils.loadImageAsync(activityHost.getContext(), uri, 1024, loadingCallback);
      } else {
        final String url = intent.getStringExtra("url");
        if(url != null) {
          final Callback<Bitmap> loadingCallback = createProgressCallback(activityHost, intent, imageCallback, null);
          ImageLoader imageLoader = ImageLoader.getInstance(activityHost.getContext());
          imageLoader.load(url, loadingCallback);
        } else {
          if(intent.hasExtra("imageResId")) {
            int resId = intent.getIntExtra("imageResId", 0);
            Bitmap bitmap = ImageUtils.decodeResource(activityHost.getContext().getResources(), resId);
            imageCallback.onResult(new ImageResult(bitmap, null, intent));
          } else {
            imageCallback.onResult(null);
          }
        }
      }
    }
  }


  /**
   * Deletes any leftover temp photo so that the camera writes a fresh file at that Uri, then
   * starts the capture with captureRequestCode. Any exception shows a toast instead.
   */
  public static void startCamera(Activity hostActivity) {
    try {
      Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      File tempFile = ImageUtils.getTempPhotoFile(hostActivity);
      try {
        tempFile.delete();
      } catch(Exception e) {
        // ignore
      }
      takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
      hostActivity.startActivityForResult(takePictureIntent, captureRequestCode);
    } catch(Exception e) {
      Toast.makeText(hostActivity, "Error while opening camera", Toast.LENGTH_SHORT).show();
    }
  }
}
