package com.zalnonex.photofx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appspot.swisscodemonkeys.image.BitmapPool;
import com.zalnonex.R;
import com.zalnonex.image.BaseBitmapFragment;
import com.zalnonex.image.BitmapStore;
import com.zalnonex.image.view.CropImageView;

/**
 * This fragment displays a crop view and two buttons - cancel and crop
 */
public class CropFragment extends BaseBitmapFragment {
	
	CropImageView cropView;

	/**
	 * Hands a copy of the uncropped bitmap back to the bitmap store.
	 */
	static void resetBitmap(CropFragment fragment) {
		BitmapStore.getInstance().setBitmap(fragment.getActivity(),
				BitmapPool.getInstance().copyBitmap(fragment.bitmap));
	}

	/**
	 * Hands the cropped bitmap to the bitmap store.
	 */
	static void applyCrop(CropFragment fragment) {
		BitmapStore.getInstance().setBitmap(fragment.getActivity(),
				fragment.cropView.createCroppedBitmap(0, 0));
	}

	@Override
	protected final void onBitmapChanged() {
		// cropView is assigned in onCreateView, so this relies on the view existing before any
		// bitmap change arrives.
		this.cropView.setImageBitmap(this.bitmap);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.crop_fragment,
				container, false);
		this.cropView = (CropImageView) view.findViewById(R.id.crop_view);
		// Both listeners keep this fragment, which resetBitmap and applyCrop act on.
		view.findViewById(R.id.cancel_button).setOnClickListener(new CancelClickListener(this));
		view.findViewById(R.id.crop_button).setOnClickListener(new CropClickListener(this));
		return view;
	}
}
