/*
 * A share chooser. onCreate lists the activities that accept the incoming intent's action and MIME
 * type, adds any targets passed in EXTRA_TARGETS, lets TargetSorter order them into groups and
 * fills the list. A tap records the target's id in a private history file, copies the incoming
 * intent, then offers it to each handler in turn. The first handler that returns true takes over;
 * if none does, the copy is started. The activity finishes after every pick.
 */
package chooser;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import chooser.handlers.FacebookTextHandler;
import chooser.handlers.SaveToGalleryHandler;
import chooser.handlers.TwitterTextHandler;
import chooser.handlers.YouTubeUploadHandler;

import com.appspot.swisscodemonkeys.R;

import common.SCMActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Chooser for a share intent: lists the activities that take it, most used first,
 * records the pick and starts it, unless a handler has dealt with it.
 */
public class ShareActivity extends SCMActivity implements AdapterView.OnItemClickListener {

    /** Extra holding an ArrayList of SimpleTargets offered besides the installed activities. */
    public static final String EXTRA_TARGETS = "extra_targets";

    /**
     * Handlers are tried in this order and the loop stops at the first that returns true, so an
     * earlier handler wins when two accept the same target.
     */
    private static final ShareHandler[] handlers = new ShareHandler[] {
        new SaveToGalleryHandler(),
        new FacebookTextHandler(),
        new TwitterTextHandler(),
        new YouTubeUploadHandler()
    };

    private TargetSorter sorter;
    private TargetAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        Intent input = getIntent();
        // The query keeps only the action and the type, so the extras of the incoming intent do
        // not narrow the matching activities.
        Intent query = new Intent(input.getAction());
        query.setType(input.getType());
        List<ShareTarget> targets = new ArrayList<ShareTarget>();
        for (ResolveInfo info : getPackageManager().queryIntentActivities(query, 0)) {
            targets.add(new ActivityTarget(info));
        }
        // Each entry of the extra is cast to ShareTarget, so every entry must implement it or the
        // cast throws. A missing extra adds nothing.
        ArrayList<?> extraTargets = (ArrayList<?>) input.getSerializableExtra(EXTRA_TARGETS);
        if (extraTargets != null) {
            for (Object target : extraTargets) {
                targets.add((ShareTarget) target);
            }
        }
        sorter = new TargetSorter(this);
        adapter = new TargetAdapter(this);
        // Groups are appended in the order the sorter returns them, which fixes the positions that
        // onItemClick later looks up in the adapter.
        for (List<ShareTarget> group : sorter.sortTargets(targets)) {
            for (ShareTarget target : group) {
                adapter.add(target);
            }
        }
        ListView list = (ListView) findViewById(R.id.share_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShareTarget target = adapter.getItem(position);
        recordPick(target.getPackageName());

        Intent input = getIntent();
        Intent output = new Intent(input);
        // The copy drops the chooser's own target list before it is handed on or started.
        output.removeExtra(EXTRA_TARGETS);
        ComponentName component = null;
        // Only installed activities get an explicit component. A target from the extra clears the
        // component, and handlers see both the original intent and this copy.
        if (target instanceof ActivityTarget) {
            ActivityInfo info = ((ActivityTarget) target).info.activityInfo;
            component = new ComponentName(info.packageName, info.name);
        }
        output.setComponent(component);

        boolean handled = false;
        for (ShareHandler handler : handlers) {
            if (handler.handle(this, target.getPackageName(), input, output)) {
                handled = true;
                break;
            }
        }
        if (!handled) {
            startActivity(output);
        }
        finish();
    }

    /**
     * Appends the pick to the history that TargetSorter ranks by.
     */
    private void recordPick(String targetId) {
        // The whole history is rewritten on each pick: it is loaded, the id is appended, and the
        // list is written back as one JSON array. The file grows by one entry per pick, repeats
        // included.
        List<String> history = sorter.loadHistory();
        history.add(targetId);
        try {
            // MODE_PRIVATE replaces the file's contents rather than appending to them.
            FileOutputStream out = openFileOutput("shareactivity_picker", MODE_PRIVATE);
            out.write(new JSONArray(history).toString().getBytes());
            out.close();
        } catch (IOException e) {
            // The pick stays unrecorded.
        }
    }
}
