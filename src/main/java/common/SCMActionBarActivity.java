package common;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

/** Activity with a title bar whose title defaults to the application's name. */
public class SCMActionBarActivity extends SCMActivity {

    /** When true, the title is set to the application's name once onCreate is done. */
    public boolean autoTitle = true;

    /** Cleared by subclasses that put their content straight into android.R.id.content. */
    protected boolean useMainLayout = true;

    protected FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (autoTitle) {
            setTitle(getApplicationInfo().loadLabel(getPackageManager()));
        }
    }
}
