package com.appspot.swisscodemonkeys.effects.app;

/**
 * Callbacks from PinchDetector. onPinchEnd follows only an onPinchBegin that returned true, on
 * cancel or when a finger lifts.
 */
public interface PinchListener {
	/**
	 * Called when a pinch event has started.
	 * 
	 * @param detector
	 *            The PinchDetector responsible for this event
	 *            (contains state and event information).
	 * @return false if this Pinch event should be discarded.
	 */
	public boolean onPinchBegin(PinchDetector detector);

	/**
	 * Indicates that the event spans being used have changed.
	 * 
	 * @param detector
	 *            The PinchDetector responsible for this event
	 *            (contains state and event information).
	 * @return true if the detector should take the current event as the new
	 *         reference event.
	 */
	public boolean onPinchUpdate(PinchDetector detector);

	/**
	 * Indicates that the pinch gesture has ended. Use this for clean up.
	 */
	public void onPinchEnd();
}
