/*
 * Loads an ad off the UI thread from the provider that SCMView.adCache holds for the view's slot,
 * then posts an AdDisplayTask through the view's handler to show it.
 */
package ads.analytics;

import common.AdRequestContext;

/**
 * A helper thread to load an ad in the background. 
 *
 */
final class AdLoaderThread extends Thread {
    final SCMView view;
    AdLoaderThread(SCMView view) {
        this.view = view;
    }
    @Override
    public final void run() {
        try {
            AdProvider provider = SCMView.adCache.get(view.slot);
            AdViewCallback ad = provider.load(view.getContext(), 
                    AdRequestContext.getInstance(
                    view.getContext()), null);
            view.handler.post(new AdDisplayTask(this, ad));
        } catch (Exception e) {
            // No display task is posted after an exception, so finishLoading is called here to end
            // the load.
            e.printStackTrace();
            SCMView.finishLoading(view);
        }
    }
}
