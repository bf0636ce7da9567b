package com.stark.picselect.fragment;

import android.app.Fragment;

/** Lists the videos. */
public class SelectVideoFragment extends Fragment {
}
