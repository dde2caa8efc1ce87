/*
 * Builds the home screen list and routes clicks on it into category screens. onCreate creates the
 * presenter with this fragment as its callback; onCreateView finds the views, shows the loading
 * layout and asks the presenter for the home data, plus banners for a signed-in user. The
 * presenter answers through onHomeLoaded or onHomeError, which hide the loading layout and either
 * fill the RecyclerView with a BidSlotHandler built from the container list or show the error
 * panel. Category and banner taps empty the local cart table, store the parent category on the
 * application, and start BuyBidContentActivity, while blocked banners show a dialog instead.
 */
package com.app.nebby_user.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.GroupSubCtgryActivity;
import com.app.nebby_user.category.BuyBidContentActivity;
import com.app.nebby_user.modal.BannerModel;
import com.app.nebby_user.modal.HomeContainer;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import app.citysearch.BidSlotHandler;
import app.api.callback.ListTagCallback;
import app.cart.CartDatabaseHelper;
import app.network.callbacks.HomeFragmentPresenter;

import java.net.UnknownHostException;

import retrofit2.Response;

public class HomeFragment2 extends Fragment implements ListTagCallback, BidSlotHandler.BannerCallback {

    /**
     * Created in onCreate; onCreateView and the retry button call it, so it must exist before the
     * view is created.
     */
    public HomeFragmentPresenter presenter;
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    public TextView retryButton;
    /**
     * contentLayout is the error panel: it becomes visible on a failed load and is hidden on
     * success or while retrying; loadingLayout is shown from each request until a callback
     * arrives.
     */
    public RelativeLayout contentLayout, loadingLayout;
    /**
     * Looked up by the same id as recyclerView, so both fields refer to one view; only
     * recyclerView is given an adapter.
     */
    public RecyclerView recyclerViewList;
    public ImageView errorDescImage;
    public TextView errorText, errorSubtitle, errorDescription;
    public ImageView errorImage;
    /**
     * Stays null when the host activity does not implement HomeListener.
     */
    public HomeListener listener;
    /**
     * Null until the first successful load; each later success replaces it, and showUpdateDialog
     * attaches whatever it holds at click time.
     */
    public BidSlotHandler categoryAdapter;

    public HomeFragment2() {
        // Required empty public constructor
    }

    /**
     * Parent preferences and the cart table are cleared before the new parent id and name are
     * stored, so the next screen starts without items from an earlier category; the same id and
     * name also go into the intent extras.
     */
    public void openCategory(String parentId, String catName) {
        ((BmApplication) getActivity().getApplicationContext()).clearParentPrefs();
        BmApplication.getInstance().logTotalCategory();
        BmApplication.getInstance().logCategory(catName);
        CartDatabaseHelper db = new CartDatabaseHelper(getActivity());
        // The finally block closes the helper even when the delete throws.
        try {
            db.getWritableDatabase().delete("cart", null, null);
        } finally {
            db.close();
        }
        BmApplication.getInstance().setCategoryParentId(parentId);
        BmApplication.getInstance().setCategoryParentName(catName);
        Intent intent = new Intent(getActivity(), BuyBidContentActivity.class);
        intent.putExtra("dataLst", parentId);
        intent.putExtra("ctgryName", catName);

        startActivity(intent);
    }

    /**
     * Uses the category both as the title and inside the message; the button, the close icon and a
     * touch outside all just dismiss the dialog.
     */
    public final void showCovidDialog(String category) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_block_order);

        TextView tvTitle = dialog.findViewById(R.id.title);
        TextView tvMessage = dialog.findViewById(R.id.title1);

        tvTitle.setText(category);
        tvMessage.setText("We are unable to complete " + category + " due to covid-19. we will start " + category + " service soon");


        Button btPreview = dialog.findViewById(R.id.btnPreview);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);

        btPreview.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        ivClose.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void openGroupCategory(String grpId, String grpName) {

        // Opens the group screen when at least one of id or name is non-null, so the other extra
        // may be null.
        if (grpId != null || grpName != null) {
            Intent intent = new Intent(getActivity(), GroupSubCtgryActivity.class);
            intent.putExtra("grpId", grpId);
            intent.putExtra("grpNm", grpName);
            startActivity(intent);
        }
    }

    public final void showUpdateDialog(String message, boolean dismissOnly) {
        // Requires an attached fragment, because getActivity() is dereferenced; a finishing
        // activity shows nothing.
        if (getActivity().isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so back or an outside touch cannot close it; only the button does.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_403);

        Button btUpdateApp = dialog.findViewById(R.id.btUpdateApp);
        WebView webView = dialog.findViewById(R.id.webView);
        // The message is rendered as HTML in the WebView.
        webView.loadData(message, "text/html", "utf-8");
        dialog.show();

        btUpdateApp.setOnClickListener(view -> {
            // Unless only dismissing, show the category list before closing
            if (!dismissOnly) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(categoryAdapter);
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBannerClicked(BannerModel.dataLst banner) {
        // A null banner is ignored; a banner flagged for blocked orders only shows the dialog and
        // opens nothing.
        if (banner == null) {
            return;
        }
        if (banner.getBlckOrdr()) {
            showCovidDialog(banner.ctgryNm);
        } else {
            // Follows the same steps as openCategory, with the banner's id and category name as
            // the parent.
            BmApplication.getInstance().logTotalCategory();
            BmApplication.getInstance().logCategory(banner.ctgryNm);
            ((BmApplication) getActivity().getApplicationContext()).clearParentPrefs();
            CartDatabaseHelper db = new CartDatabaseHelper(getActivity());
            try {
                db.getWritableDatabase().delete("cart", null, null);
            } finally {
                db.close();
            }
            BmApplication.getInstance().setCategoryParentId(banner.id);
            BmApplication.getInstance().setCategoryParentName(banner.ctgryNm);
            Intent intent = new Intent(getActivity(), BuyBidContentActivity.class);
            intent.putExtra("dataLst", banner.id);
            intent.putExtra("ctgryName", banner.ctgryNm);
            startActivity(intent);
        }
    }

    /**
     * Each home container is one row of the list (banners, categories, groups, tracking), drawn by
     * BidSlotHandler. A failed reply shows the error layout, whose retry button loads again.
     */
    @Override
    public void onHomeLoaded(Response<HomeContainer> response) {
        // Success needs a body whose own responseCode is 200 and a non-null containerList; for
        // example, an HTTP 200 reply whose body carries responseCode 500 shows the error panel.
        loadingLayout.setVisibility(View.GONE);
        if (response != null && response.body() != null && response.body().responseCode == 200
                && response.body().containerList != null) {
            contentLayout.setVisibility(View.GONE);
            // Passes this fragment twice, once for each callback interface it implements.
            categoryAdapter = new BidSlotHandler(getActivity(), response.body().containerList, this, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(categoryAdapter);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHomeError(Throwable t) {
        // Only UnknownHostException changes the texts, to the no-internet strings; they stay
        // changed, so later errors of other kinds show them too.
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        if (t instanceof UnknownHostException) {
            errorText.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter holds this fragment as its callback, and onCreateView calls it, so it is
        // built here first.
        presenter = new HomeFragmentPresenter(this);
        String userId = "";
        if (User.getUser() != null)
            userId = User.getUser().id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.recyclerview, container, false);
        recyclerViewList = view.findViewById(R.id.recycler_view_list);
        // Binds the ButterKnife fields; the rest are found by id after it.
        ButterKnife.bind(this, view);
        retryButton = view.findViewById(R.id.btnretry);
        contentLayout = view.findViewById(R.id.lyt);
        errorDescImage = view.findViewById(R.id.error_desc_img);
        errorText = view.findViewById(R.id.error_text);
        errorSubtitle = view.findViewById(R.id.error_text1);
        errorDescription = view.findViewById(R.id.error_description);
        errorImage = view.findViewById(R.id.error_image);
        loadingLayout = view.findViewById(R.id.layoutLoading);

        // A guest loads home with an empty user id and no banners; a signed-in user also requests
        // banners with the stored token.
        if (User.getUser() == null) {
            loadingLayout.setVisibility(View.VISIBLE);
            presenter.loadHome(BmApplication.getInstance().getCity(), "");
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
            presenter.loadHome(BmApplication.getInstance().getCity(), User.getUser().id);
            presenter.loadBanners(User.getUser().token, User.getUser().id);
        }


        // Hides the error panel, shows loading and repeats the same requests that onCreateView
        // made for the current user state.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.getUser() == null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    presenter.loadHome(BmApplication.getInstance().getCity(), "");

                } else {
                    loadingLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    presenter.loadHome(BmApplication.getInstance().getCity(), User.getUser().id);
                    presenter.loadBanners(User.getUser().token, User.getUser().id);
                }


            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set only when the host activity implements HomeListener.
        if (getActivity() instanceof HomeListener) {
            listener = (HomeListener) getActivity();
        }
    }




    /**
     * Callbacks the host activity can offer to this fragment; it is picked up in
     * onActivityCreated.
     */
    public interface HomeListener {
        void onRetryRequested();

        void onContentRefreshed();

        void onTrackingClick();

        void onTrackingStatusClick();

    }

    /**
     * Spaces list items and draws a divider drawable between them; it is an inner class, so each
     * instance holds a reference to the fragment.
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {

        public int lastOrientation;
        public Drawable divider;

        public DividerItemDecoration(Drawable divider) {
            this.divider = divider;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // No offset before the first adapter item, so dividers only separate items.
            if (parent.getChildAdapterPosition(view) == 0) {
                // No divider before the first item.
                return;
            }
            // The cast throws ClassCastException unless the list uses a LinearLayoutManager;
            // horizontal lists get a left inset of the divider width, vertical ones a top inset of
            // its height.
            lastOrientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            if (lastOrientation == LinearLayoutManager.HORIZONTAL) {
                outRect.left = divider.getIntrinsicWidth();
            } else if (lastOrientation == LinearLayoutManager.VERTICAL) {
                outRect.top = divider.getIntrinsicHeight();
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State
                state) {
            int dividerLeft = parent.getPaddingLeft();
            int dividerRight = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            // Draws under every visible child except the last, always as a horizontal bar between
            // the paddings; with 3 children it draws 2 bars, and with 0 or 1 it draws none.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Example: a child bottom of 200 px with an 8 px bottom margin and a 2 px divider
                // gives a bar from 208 to 210.
                int dividerTop = child.getBottom() + params.bottomMargin;
                int dividerBottom = dividerTop + divider.getIntrinsicHeight();
                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                divider.draw(c);
            }
        }
    }
}
