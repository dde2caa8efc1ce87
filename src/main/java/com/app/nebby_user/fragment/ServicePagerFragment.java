/*
 * A tab page with three image buttons, each of which starts another activity when tapped: one
 * opens AddListingActivity and the other two both open FindSrvcCtgryActivity. ButterKnife binds
 * the views in onCreateView, and each view gets its own anonymous click listener.
 */
package com.app.nebby_user.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.FindSrvcCtgryActivity;
import com.app.nebby_user.drawer.partner_register.service.AddListingActivity;
import com.oceana.bm.R;

public class ServicePagerFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.view2)
    public ImageView addService;
    @BindView(R.id.view1)
    public ImageView findService;
    @BindView(R.id.view3)
    public ImageView getQuotes;

    public SharedPreferences preferences;

    public ServicePagerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.service_tab_fragment, container, false);
        ButterKnife.bind(this,view);
        // Opens the same private "mypref" file in which CitySearch stores the chosen city under
        // "CurrentCity".
        preferences = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String city = preferences.getString("CurrentCity", null);
        addService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(getActivity(),AddListingActivity.class);
                startActivity(intent);

            }
        });

        findService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(getActivity(),FindSrvcCtgryActivity.class);
                startActivity(intent);

            }
        });   getQuotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(getActivity(),FindSrvcCtgryActivity.class);
                startActivity(intent);

            }
        });

        return view;
    }

    /**
     * Required by View.OnClickListener; no view here is given this fragment as its listener, so it
     * does nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
