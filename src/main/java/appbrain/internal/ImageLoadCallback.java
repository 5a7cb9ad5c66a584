package appbrain.internal;

import android.widget.ImageView;

import common.Callback;

final class ImageLoadCallback implements Callback {
  final ImageTemplate factory;
  final ImageView imageView;
  final TemplateConfig config;

  ImageLoadCallback(ImageTemplate imageTemplate, ImageView view, TemplateConfig config) {
    this.factory = imageTemplate;
    this.imageView = view;
    this.config = config;
  }

  /**
   * The click listener is attached only when the loader reports a result, so the image has no
   * listener until then.
   */
  @Override
  public final void onResult(Object result) {
    this.imageView.setOnClickListener(this.config.item.clickListener);
  }
}
