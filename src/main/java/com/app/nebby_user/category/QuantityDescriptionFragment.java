/*
 * Shows the quantity and description form for one category, taking the category id, name, image
 * path and form type from its arguments. onViewCreated fills the header, shows or hides the
 * quantity and description sections, wires the four ButtonClickListener actions and a character
 * counter, and loads the header image. The click actions share the fragment's Cart1Dao and
 * category id. A submit goes through the presenter and comes back to the two reply methods, which
 * hide the loader and lift the touch block set by the submit.
 */
package com.app.nebby_user.category;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.cart.AppUtils;
import app.cart.Cart1Dao;
import app.support.util.CommonUtils;

import com.app.nebby_user.customView.CustomButton;
import com.app.nebby_user.customView.CustomEditText;
import com.app.nebby_user.customView.CustomTextView;
import com.oceana.bm.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import retrofit2.Response;

public final class QuantityDescriptionFragment extends Fragment implements QuantityDescriptionView {

    /**
     * Maps view ids to views found under the current root; it is emptied in onDestroyView so it
     * does not outlive that root.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Local cart store that the plus and minus actions and updateUi read and write.
     */
    public Cart1Dao dataBaseHelper;
    public String ctgryId;

    public QuantityDescriptionFragment() {
        // Passing the layout to the Fragment constructor lets the default onCreateView inflate it,
        // which is why the override only calls super.
        super(R.layout.activity_quantity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBaseHelper = new Cart1Dao(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Stored so that the click listener and updateUi use the same category for every quantity
        // read and write.
        ctgryId = arguments != null ? arguments.getString("ctgryId") : null;
        CustomTextView tvHeading = (CustomTextView) findCachedViewById(R.id.tvHeading);
        tvHeading.setText(arguments != null ? arguments.getString("ctgryNm") : null);
        // onCreate has already created the store; it is made again here only if it is still
        // missing.
        if (dataBaseHelper == null) {
            dataBaseHelper = new Cart1Dao(requireContext());
        }
        String type = arguments != null ? arguments.getString("type") : null;
        // "desc" hides the quantity block, "both" shows both the quantity and description blocks,
        // and any other type keeps the visibility set in the layout.
        if ("desc".equals(type)) {
            ((RelativeLayout) findCachedViewById(R.id.rlQuantity)).setVisibility(View.GONE);
        } else if ("both".equals(type)) {
            ((RelativeLayout) findCachedViewById(R.id.layoutDesc)).setVisibility(View.VISIBLE);
            ((RelativeLayout) findCachedViewById(R.id.rlQuantity)).setVisibility(View.VISIBLE);
        }
        ((ImageView) findCachedViewById(R.id.imgBack)).setOnClickListener(new ButtonClickListener(0, this));
        ((CustomTextView) findCachedViewById(R.id.tvPlus)).setOnClickListener(new ButtonClickListener(1, this));
        ((CustomTextView) findCachedViewById(R.id.tvMinus)).setOnClickListener(new ButtonClickListener(2, this));
        ((CustomButton) findCachedViewById(R.id.btnNext)).setOnClickListener(new ButtonClickListener(3, this));
        ((CustomEditText) findCachedViewById(R.id.edtsvcdesc)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts the characters of the current text, so 12 typed characters show "12
                // /300".
                int count = String.valueOf(s).length();
                ((CustomTextView) findCachedViewById(R.id.lblCounter1)).setText(count + " /300");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        String ctryImg = arguments != null ? arguments.getString("ctgryImgUrl") : null;
        String originalImageUrl = "https://images.example/";
        // The path from the arguments and a base address builder go to CommonUtils.fetchFromPath.
        // The returned Picasso request is scaled to fit the header and center-cropped.
        RequestCreator imageRequest = CommonUtils.fetchFromPath(
                new StringBuilder(originalImageUrl),
                arguments != null ? arguments.getString("ctgryImgUrl") : null,
                Picasso.get());
        imageRequest.fit();
        imageRequest.centerCrop();
        // The header keeps the visibility the layout gives it until a load succeeds; a failed load
        // changes nothing.
        imageRequest.into((ImageView) findCachedViewById(R.id.headerImage), new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                ((ImageView) findCachedViewById(R.id.headerImage)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    void updateUi(Cart1Dao dataBaseHelper) {
        // Reads the quantity back from the store instead of using the last written value, so the
        // label shows what was saved.
        Integer catQty = dataBaseHelper != null ? dataBaseHelper.getCatQty(ctgryId) : null;
        String count = "" + catQty;
        ((CustomTextView) findCachedViewById(R.id.tvQuantity)).setText(String.valueOf(catQty));
    }

    @Override
    public void addQuantityDescResponse(Response<QuantityDescResponse> response) {
        // When the reply arrives after the view is gone, only the touch block is lifted, so the
        // activity does not stay unresponsive.
        if (getView() == null) {
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            return;
        }
        ((RelativeLayout) findCachedViewById(R.id.layoutLoading)).setVisibility(View.GONE);
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        QuantityDescResponse body = response.body();
        if (body != null) {
            // A code of 200 shows the server message and pops two back stack entries, leaving this
            // screen and the one before it. Other codes get a generic toast, and an empty body
            // only hides the loader.
            if (body.getResponseCode() == 200) {
                AppUtils.showToast(requireContext(), null, body.getMessage());
                getParentFragmentManager().popBackStack();
                getParentFragmentManager().popBackStack();
            } else {
                AppUtils.showToast(requireContext(), null, "Failed to save data");
            }
        }
    }

    @Override
    public void addQuantityDescError(Throwable t) {
        if (getView() == null) {
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            return;
        }
        ((RelativeLayout) findCachedViewById(R.id.layoutLoading)).setVisibility(View.GONE);
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Only these three network failures show a message; any other error just ends the loading
        // state.
        if (t instanceof UnknownHostException) {
            Toast.makeText(requireContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (t instanceof SocketTimeoutException) {
            Toast.makeText(requireContext(), "Server is not responding. Please try again", Toast.LENGTH_SHORT).show();
        } else if (t instanceof ConnectException) {
            Toast.makeText(requireContext(), "Failed to connect server", Toast.LENGTH_SHORT).show();
        }
    }

    // Looks up views by id, caching them until the view is destroyed.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Nothing is cached when there is no root, so a later call made once the view
                // exists looks the id up again.
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so clearing them makes the next view
        // fetch fresh ones.
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
