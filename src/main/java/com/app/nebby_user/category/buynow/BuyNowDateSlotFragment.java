/*
 * Shows the buy-now day list as a dialog pinned to the screen position of a tapped view, and hands
 * the chosen day back to the caller. The caller must set source, dayInterface and list before the
 * dialog is shown, because onCreateView reads source and list and the selection callback calls
 * dayInterface. A tap in the adapter comes back to selectedTimeBuyNow, which closes the dialog and
 * then forwards the position.
 */
package com.app.nebby_user.category.buynow;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.buynowTimeslot;
import com.oceana.bm.R;

import java.util.List;

import androidx.fragment.app.DialogFragment;

public class BuyNowDateSlotFragment extends DialogFragment implements BuyNowDateSlotAdapter.slotInterface {
    private View source;
    private dayInterface dayInterface;
    public BuyNowDateSlotAdapter dayAdapter;
    public List<buynowTimeslot.dataLst> list;

    public void setSource(View source) {
        this.source = source;
    }

    public void setDayInterface(dayInterface dayInterface) {
        this.dayInterface = dayInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //setContent view
        View rootView = inflater.inflate(R.layout.tooltip_bottom_layout, container, false);

        //Set the location of the dialog on the screen relative to the touched view
        int[] location = new int[2];
        // getLocationOnScreen fills location with the view's absolute left and top; with gravity
        // TOP|LEFT these become the window's offsets, so a source at (120, 640) puts the dialog's
        // top-left corner at x=120, y=640.
        source.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.x = x;
        wlp.y = y;
        window.setAttributes(wlp);

        RecyclerView myList = (RecyclerView) rootView.findViewById(R.id.dayrecyclerview);
        Context context = getActivity();
        dayAdapter = new BuyNowDateSlotAdapter(context, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        myList.setLayoutManager(mLayoutManager);
        myList.setHasFixedSize(true);
        // The list is handed over before setAdapter because setList does not notify the
        // RecyclerView.
        dayAdapter.setList(list);
        myList.setAdapter(dayAdapter);
        return rootView;
    }

    @Override
    public void selectedTimeBuyNow(int pos) {
        // A position of -1 is ignored and leaves the dialog open.
        if (pos == -1)
            return;

        dismiss();
        dayInterface.dayClickBuyNow(pos);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so that the dialog picks up
        // this theme.
        setStyle(STYLE_NORMAL, R.style.dateDialogTheme);
    }

    //dims the background behind the dialog and makes its window transparent
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams windowParams = window.getAttributes();
        // dimAmount runs from 0 for no dimming to 1 for fully dark, so 0.30 darkens what is behind
        // the dialog by about a third.
        windowParams.dimAmount = 0.30f;
        window.setAttributes(windowParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public interface dayInterface {
        void dayClickBuyNow(int pos);
    }

}
