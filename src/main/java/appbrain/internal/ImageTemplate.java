package appbrain.internal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import common.ImageLoader;

final class ImageTemplate extends AdTemplate {
  private ImageTemplate() {
  }

  ImageTemplate(byte ignored) {
    this();
  }

  @Override
  public final View createView(Context context, TemplateConfig config) {
    // The ImageView is returned at once. Its image and click listener are attached later through
    // ImageLoadCallback.
    ImageView imageView = new ImageView(context);
    ImageLoader.getInstance(context).load(imageView, config.imageUrl,
        new ImageLoadCallback(this, imageView, config));
    return imageView;
  }
}
