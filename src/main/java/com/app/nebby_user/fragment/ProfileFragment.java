package com.app.nebby_user.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

/**
 * Profile entry fragment. Only its ButterKnife binding refers to it: the profile and address rows
 * and the back icon it binds. Nothing in the app creates it.
 */
public class ProfileFragment extends Fragment {
    public RelativeLayout layoutProfile;
    public RelativeLayout layoutAddress;
    public ImageView imgBack;
}
