package ads.analytics;

/**
 * A UI work item that removes the old ad view and notifies its callback.
 *
 */
final class RemoveViewTask implements Runnable {
    final FadeOutListener listener;

    RemoveViewTask(FadeOutListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Removes only the old view captured by the listener. onViewHidden is skipped when it had
        // no handle.
        listener.view.removeView(listener.ad);
        if (listener.handle != null) {
            listener.handle.onViewHidden(listener.ad);
        }
    }
}
