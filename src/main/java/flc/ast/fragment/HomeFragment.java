/*
 * Shows the home list: one adapter lives as long as the fragment and is attached to a fresh
 * ListView each time the view is created, so data set through getAdapter survives view recreation.
 */
package flc.ast.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import flc.ast.adapter.HomeAdapter;

public class HomeFragment extends Fragment {
    private final HomeAdapter adapter = new HomeAdapter();

    public HomeAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView view = new ListView(inflater.getContext());
        view.setAdapter(adapter);
        return view;
    }
}
