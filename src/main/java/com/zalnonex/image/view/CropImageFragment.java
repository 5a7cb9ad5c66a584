package com.zalnonex.image.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appspot.swisscodemonkeys.R;
import com.zalnonex.image.BaseBitmapFragment;

/**
 * Fragment that can crop images.
 */
public class CropImageFragment extends BaseBitmapFragment {
  /** Crop image view. */
  CropImageView cropView;
  /** Output width. */
  int outputX;
  /** Output height. */
  int outputY;

  /**
   * Shows the new bitmap in the crop view.
   */
  @Override
  protected final void onBitmapChanged() {
    // bitmap is the field held by the base fragment.
    cropView.setImageBitmap(bitmap);
  }

  /**
   * Creates the drawing view.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.crop_image, container, false);
    cropView = (CropImageView) view.findViewById(R.id.crop_image_view);
    // Missing extras read as 0. The ratio is locked only when both are positive, so 400x300 gives
    // 1.333.
    outputX = getActivity().getIntent().getIntExtra("outputX", 0);
    outputY = getActivity().getIntent().getIntExtra("outputY", 0);
    if (outputX > 0 && outputY > 0) {
      cropView.setAspectRatio((float) outputX / outputY);
    }
    view.findViewById(R.id.cancel_button).setOnClickListener(new CropCancelListener(this));
    view.findViewById(R.id.original_button).setOnClickListener(new CropUseOriginalListener(this));
    view.findViewById(R.id.crop_button).setOnClickListener(new CropConfirmListener(this));
    return view;
  }
}
