/*
 * Feeds a raw list to a list view, showing each item's String.valueOf text in a TextView and
 * reusing the recycled view when one is passed in.
 */
package flc.ast.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Shows the home media list, one line an item. */
public class HomeAdapter extends BaseAdapter {
    private List list = new ArrayList();

    public void setList(List list) {
        // The caller's list is kept by reference, so later edits to it appear only after another
        // notify.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
        view.setText(String.valueOf(list.get(position)));
        return view;
    }
}
