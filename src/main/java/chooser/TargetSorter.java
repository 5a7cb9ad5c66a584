/*
 * Splits the available share targets into three ordered groups. The split uses how often each
 * package was picked before, a fixed table of bonus packages and each target's own rank.
 * loadHistory reads the pick history once from a private app file holding a JSON array of package
 * names, and caches it in pickerHistory. sortTargets calls it for each target, then sorts each
 * group with TargetComparator, which reads labels through the shared activity.
 */
package chooser;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public final class TargetSorter {
    
    /**
     * Packages that get a bonus added to their history score in ScoredTarget. Every entry adds 1,
     * which is enough to move a never-picked target from the last group into the middle one.
     */
    static final Map<String, Integer> preferredPackages = new HashMap<String, Integer>();
    
    static {
        preferredPackages.put("com.facebook.katana", 1);
        preferredPackages.put("com.google.android.gm", 1);
        preferredPackages.put("com.seesmic", 1);
        preferredPackages.put("com.facebook.orca", 1);
        preferredPackages.put("com.twitter.android", 1);
        preferredPackages.put("com.thedeck.android.app", 1);
        preferredPackages.put("com.handmark.tweetcaster", 1);
        preferredPackages.put("com.twidroid", 1);
        preferredPackages.put("com.google.android.apps.plus", 1);
        preferredPackages.put("com.google.android.youtube", 1);
        preferredPackages.put("com.android.mms", 1);
        preferredPackages.put("com.whatsapp", 1);
        preferredPackages.put("com.android.bluetooth", 1);
        preferredPackages.put("com.motorola.blur.conversations", 1);
        preferredPackages.put("com.google.android.apps.uploader", 1);
        preferredPackages.put("com.android.email", 1);
        preferredPackages.put("com.htc.android.mail", 1);
        preferredPackages.put("com.htc.socialnetwork.facebook", 1);
        preferredPackages.put("kik.android", 1);
        preferredPackages.put("com.motorola.messaging", 1);
        preferredPackages.put("com.jb.gosms", 1);
        preferredPackages.put("com.sonyericsson.conversations", 1);
        preferredPackages.put("com.google.android.talk", 1);
        preferredPackages.put("com.handcent.nextsms", 1);
        preferredPackages.put("org.telegram.messenger", 1);
    }
    
    final ShareActivity activity;
    
    TargetSorter(ShareActivity activity) {
        this.activity = activity;

    }
    
    /**
     * Null until the first loadHistory call. After that it is never reset in this class, so this
     * instance does not see later changes to the file.
     */
    private List<String> pickerHistory;
    
    final List<String> loadHistory() {
        if (pickerHistory != null) {
            return pickerHistory;
        }
        
        // The whole file is read into memory in 1 KB chunks before parsing, because the JSONArray
        // constructor takes the complete text.
        try (FileInputStream f = activity.openFileInput("shareactivity_picker")) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = f.read(buffer);
                if (read == -1) break;
                bos.write(buffer, 0, read);
            }
            // Decodes the bytes with the platform default charset.
            String json = new String(bos.toByteArray());
            JSONArray array = new JSONArray(json);
            pickerHistory = new ArrayList<String>(array.length());
            for (int i = 0; i < array.length(); i++) {
                pickerHistory.add(array.getString(i));
            }
            return pickerHistory;
        } catch (FileNotFoundException e) {
            // nothing yet
        } catch (IOException e) {
        } catch (JSONException e) {
        }

        // A missing, unreadable or malformed file all end here with an empty history. The empty
        // list is cached too, so the file is not read again.
        pickerHistory = new ArrayList<String>();
        return pickerHistory;
    }
    
    final List<List<ShareTarget>> sortTargets(List<ShareTarget> targetsList) {
        List<ScoredTarget> frequent = new ArrayList<ScoredTarget>();
        List<ScoredTarget> preferred = new ArrayList<ScoredTarget>();
        List<ScoredTarget> others = new ArrayList<ScoredTarget>();
        
        List<List<ScoredTarget>> allTargets = new ArrayList<List<ScoredTarget>>(3);
        allTargets.add(frequent);
        allTargets.add(preferred);
        allTargets.add(others);
        
        for (ShareTarget t : targetsList) {
            // score = number of times picked before + bonus if in the fixed table
            int freq = Collections.frequency(loadHistory(), t.getPackageName());
            ScoredTarget scored = new ScoredTarget(t, freq);
            
            // Example: a package picked 100 times goes into the first group. A TOP-ranked target,
            // or one with any nonzero score (such as 1 from the bonus table), goes into the
            // second. A target with score 0 and no special rank goes last. The FIRST check runs
            // before the TOP check, so FIRST takes precedence.
            if (t.getRank() == TargetRank.FIRST || scored.score >= 100) {
                frequent.add(scored);
            }
            else if (t.getRank() == TargetRank.TOP || scored.score != 0) {
                preferred.add(scored);
            }
            else {
                others.add(scored);
            }
        }
        
        // Groups of size 0 or 1 are already in order, so sorting is skipped for them.
        for (List<ScoredTarget> subset : allTargets) {
            if (subset.size() > 1) {
                Collections.sort(subset, new TargetComparator(this));
            }
        }

        // Unwraps the scored entries back into plain targets and keeps the group order: index 0 is
        // frequent, 1 is preferred, 2 is others.
        List<List<ShareTarget>> retvals = new ArrayList<List<ShareTarget>>();
        for (int i = 0; i < allTargets.size(); i++) {
            retvals.add(new ArrayList<ShareTarget>());
            for (ScoredTarget s : allTargets.get(i)) {
                retvals.get(i).add(s.target);
            }
        }
        return retvals;
    }
}
