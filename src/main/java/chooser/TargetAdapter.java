/*
 * List adapter for the chooser. ShareActivity adds the targets, and each row is inflated from
 * share_item or reused, then filled from the target's icon, label and subtitle.
 */
package chooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.R;

/** Shows a share target as icon, label and subtitle. */
final class TargetAdapter extends ArrayAdapter<ShareTarget> {

    /**
     * Resource id 0 is passed because getView inflates its own row layout, so the default text
     * view layout is never used.
     */
    TargetAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.share_item, parent, false);
        }
        ShareTarget target = getItem(position);
        ((ImageView) view.findViewById(R.id.share_icon)).setImageDrawable(target.getIcon(getContext()));
        ((TextView) view.findViewById(R.id.share_label)).setText(target.getLabel(getContext()));
        TextView subtitle = (TextView) view.findViewById(R.id.share_subtitle);
        subtitle.setText(target.getSubtitle());
        // A null subtitle hides the subtitle view. Visibility is set both ways on every call
        // because reused rows may carry the previous state.
        subtitle.setVisibility(target.getSubtitle() == null ? View.GONE : View.VISIBLE);
        return view;
    }
}
