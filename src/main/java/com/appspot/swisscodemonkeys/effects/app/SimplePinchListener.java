package com.appspot.swisscodemonkeys.effects.app;

/**
 * A pinch listener that does not do anything.
 */
public class SimplePinchListener implements PinchListener {
	@Override
	public boolean onPinchBegin(PinchDetector pinchDetector) {
		// Always true at the start and always false on update; no state is kept between calls.
		return true;
	}

	@Override
	public boolean onPinchUpdate(PinchDetector pinchDetector) {
		return false;
	}

	@Override
	public void onPinchEnd() {
	}

}
