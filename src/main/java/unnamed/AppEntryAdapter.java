/*
 * Binds AppEntry objects into list_item rows for a list view. getView reuses the recycled row when
 * one is passed in, and inflates a new row only when convertView is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ph.quaritia.nxlauncher.R;

/**
 * Shows each AppEntry in a list_item row: its icon, its label, and below it the target.
 */
public final class AppEntryAdapter extends ArrayAdapter<AppEntry> {
    /**
     * Kept apart from the Context so getView can use its LayoutInflater.
     */
    public final Activity activity;

    public AppEntryAdapter(Context context, Activity activity, ArrayList entries) {
        super(context, R.layout.list_item, entries);
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the list attaches the returned row itself.
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item, parent, false);
        }
        // All three fields are set on every call, so a recycled row never keeps an earlier entry's
        // icon or text.
        AppEntry entry = getItem(position);
        ((ImageView) convertView.findViewById(R.id.icon)).setImageDrawable(entry.icon);
        ((TextView) convertView.findViewById(R.id.label)).setText(entry.label);
        ((TextView) convertView.findViewById(R.id.shortcut)).setText(entry.target);
        return convertView;
    }
}
