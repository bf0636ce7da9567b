package com.stark.picselect.fragment;

import android.app.Fragment;

/** Lists all media. */
public class SelectAllFragment extends Fragment {
}
