package com.appspot.swisscodemonkeys.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import ads.analytics.SCMAnalytics;

import com.appspot.swisscodemonkeys.image.ImageUtils;
import com.zalnonex.image.proto.Label;
import com.zalnonex.image.proto.LabelBuilder;

import common.Callback;
import common.ConfigManager;
import common.StringCodec;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.text.ParseException;

/**
 * Lets the user pick an image from the gallery or camera or reselect the
 * last photo.
 */
public class ImagePicker {
    private static final String TAG = ImagePicker.class.getSimpleName();

    /**
     * The activity this picker works in.
     */
    public Activity activity;

    /**
     * Optional bitmap callback.
     */
    public Callback<Bitmap> bitmapCallback;

    /**
     * Creates a new {@link ImagePicker}.
     */
    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Tracks an image picking event.
     */
    public static void logPick(String type) {
        // Counts one pick_image event per button press, labelled with the given type.
        SCMAnalytics.trackEvent("pick_image", "button", type, 1L);
    }

    /**
     * Returns the last selected image, or the default instance if none was
     * stored or the stored data could not be parsed.
     */
    public final Label getLastImage() {
        // First try the current version of the label data store.
        SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(activity);
        // lastImage holds an encoded Label; lastImageUri is read only when lastImage is absent.
        String lastImage = settings.getString("lastImage", null);
        if (lastImage == null) {
            // Fall back to the URI-only preference.
            String lastImageUri = settings.getString("lastImageUri", null);
            // A missing or empty URI yields the default instance.
            return TextUtils.isEmpty(lastImageUri) ? Label.getDefaultInstance()
                    : Label.newBuilder()
                            .setText(lastImageUri).build();
        }

        try {
            // Data that fails to decode or to parse falls through to the default instance.
            return Label.parseFrom(StringCodec.decode(lastImage));
        } catch (ParseException e) {
            // Use the default instance below.
        } catch (InvalidProtocolBufferException e) {
            // Use the default instance below.
        }
        return Label.getDefaultInstance();
    }

    /**
     * Remembers the given image and asks the app to open it.
     */
    public final void startSelectPhoto(Uri uri, byte[] data) {
        // A null uri stores the default instance, replacing any earlier image, and the intent is
        // still sent.
        if (uri == null) {
            saveLastImage(null);
        } else {
            LabelBuilder builder = Label.newBuilder().setText(
                    uri.toString());
            if (data != null)
                builder.setData(ByteString.copyFrom(data));
            saveLastImage(builder.build());
        }
        Intent intent = new Intent(
                "com.appspot.swisscodemonkeys.SELECT_PHOTO");
        // Setting the package keeps the intent inside this app.
        intent.setPackage(activity.getPackageName());
        intent.putExtra("uri", uri);
        if (data != null) {
            intent.putExtra("meta_data", data);
        }
        activity.startActivity(intent);
    }

    /**
     * Hands an image picked in the gallery or taken with the camera on to
     * the app. Returns whether the result belonged to this picker.
     */
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != ImageUtils.pickRequestCode
                && requestCode != ImageUtils.captureRequestCode) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            // Picks carry the URI in the result; captures come from the temp photo file.
            Uri uri = requestCode == ImageUtils.pickRequestCode ? data.getData()
                    : Uri.fromFile(ImageUtils.getTempPhotoFile(activity));
            startSelectPhoto(uri, null);
        }
        // Returns true for both request codes even when the user cancelled.
        return true;
    }

    /**
     * Saves the last image.
     */
    @SuppressLint("CommitPrefEdits")
    public final void saveLastImage(Label label) {
        // null is stored as the default instance.
        if (label == null)
            label = Label.getDefaultInstance();
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(activity).edit();
        editor.putString("lastImage", StringCodec.encode(label.toByteArray()));
        // Only lastImage is written; lastImageUri stays, and getLastImage ignores it once
        // lastImage exists.
        ConfigManager.getInstance().apply(editor);
    }
}
