package belrobex.sample.ads.adsfieldpicking;

import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ListView;

import java.util.HashSet;
import java.util.Set;

/**
 * The rows ticked in a multiple-choice pick list, kept by their label rather than by position, so
 * that a tick survives the list's search filter and rows hidden by the filter still count at Done.
 */
class CheckedLabels {

    private final Set<String> labels = new HashSet<String>();

    /** Records the ticks of the rows the list shows now; a label stays ticked when any of its rows is. */
    void save(ListView list, ArrayAdapter<String> adapter) {
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.remove(adapter.getItem(i));
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (checked != null && checked.get(i)) labels.add(adapter.getItem(i));
        }
    }

    /** Filters the list by the search text, then ticks again the rows whose label was ticked. */
    void filter(final ListView list, final ArrayAdapter<String> adapter, CharSequence text) {
        save(list, adapter);
        adapter.getFilter().filter(text, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    list.setItemChecked(i, labels.contains(adapter.getItem(i)));
                }
            }
        });
    }

    boolean contains(String label) {
        return labels.contains(label);
    }

    boolean remove(String label) {
        return labels.remove(label);
    }

    void clear() {
        labels.clear();
    }
}
