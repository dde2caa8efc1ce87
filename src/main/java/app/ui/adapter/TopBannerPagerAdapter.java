/*
 * Fills a looping banner carousel and turns a banner tap into navigation from the home fragment.
 * Each page loads its image with Picasso when the banner has an image name, with a placeholder
 * shown while loading. A tap logs a homeBanner event to three trackers. It then shows a dialog for
 * blocked-order banners, opens the invite screen for type "4", resets the cart and opens the
 * category screen when a parent category id is present, or else opens the service-category finder.
 * The same list is handed to LoopingPagerAdapter and read here by list position.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.citysearch.BidSlotHandler;
import com.flurry.android.FlurryAgent;
import app.cart.CartDatabaseHelper;
import app.support.util.CommonUtils;
import com.app.nebby_user.BmApplication;
import com.app.nebby_user.FindSrvcCtgryActivity;
import com.app.nebby_user.category.CategoryScreen;
import com.app.nebby_user.drawer.invite.InviteEarnActivity;
import com.app.nebby_user.fragment.HomeFragment2;
import com.app.nebby_user.modal.BannerModel;
import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.oceana.bm.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * Looping banner carousel. The listener passed in must be a BidSlotHandler whose callback is a
 * HomeFragment2, because the click handler casts to both.
 */
public class TopBannerPagerAdapter extends LoopingPagerAdapter<BannerModel.topbanner> {

    public Context context;
    public List<BannerModel.topbanner> banners;
    public BannerListener listener;

    public TopBannerPagerAdapter(Context context, List<? extends BannerModel.topbanner> data, boolean isInfiniteLoop, BannerListener listener) {
        // The wildcard list is cast to the concrete element type, and the super class and banners
        // share that one list.
        super(context, (List<BannerModel.topbanner>) data, isInfiniteLoop);
        this.context = context;
        this.banners = (List<BannerModel.topbanner>) data;
        this.listener = listener;
    }

    @Override
    public View inflateView(int position, ViewGroup container, int direction) {
        // attachToRoot is false because the pager adds the page view to the container itself.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_banners, container, false);
        return itemView;
    }

    @Override
    public void bindView(View view, final int listPosition, int viewType) {
        ImageView imageView = (ImageView) view.findViewById(R.id.ivBanner);

        // With no image name, no request is made and the placeholder is not applied either.
        if (this.banners.get(listPosition).bnrImage != null) {
            RequestCreator request = Picasso.get()
                    .load("https://images.example/" + this.banners.get(listPosition).bnrImage);
            request.placeholder(R.drawable.banner_placeholder);
            // The load callback does nothing in either case, so a failed load has no effect beyond
            // Picasso's own handling.
            request.into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception exc) {
                }
            });
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The banner is read from the list at tap time using the captured listPosition,
                // not at bind time.
                BannerModel.topbanner banner = banners.get(listPosition);
                HomeFragment2 fragment = (HomeFragment2) ((BidSlotHandler) listener).callback;
                if (banner != null) {
                    BmApplication application = BmApplication.getInstance();
                    // The bundle carries type "Services" and an int under "version", and only
                    // eventLogger receives it.
                    Bundle bundle = CommonUtils.putInt(70, CommonUtils.createBundle(application, "type", "Services"), "version");
                    application.eventTracker.logEvent("homeBanner");
                    application.eventLogger.logEvent("homeBanner", bundle);
                    FlurryAgent.logEvent("homeBanner", true);
                    // blckOrdr is checked first, so a blocked banner only shows the dialog and
                    // never navigates, whatever its typ.
                    if (banner.blckOrdr) {
                        fragment.showCovidDialog(banner.ctgryNm);
                    } else {
                        String typ = banner.typ;
                        Intent intent;
                        // The match ignores case, and a null typ falls through to the category
                        // path.
                        if (typ != null && typ.equalsIgnoreCase("4")) {
                            intent = new Intent(fragment.getActivity(), InviteEarnActivity.class);
                        } else {
                            String ctgryPrntId = banner.ctgryPrntId;
                            // A null or empty parent id skips the cart reset and opens
                            // FindSrvcCtgryActivity instead.
                            if (ctgryPrntId != null && !ctgryPrntId.isEmpty()) {
                                ((BmApplication) fragment.getActivity().getApplicationContext()).clearParentPrefs();
                                FragmentActivity activity = fragment.getActivity();
                                CartDatabaseHelper cartHelper = new CartDatabaseHelper(activity);
                                // finally closes the helper even when the delete throws.
                                try {
                                    cartHelper.getWritableDatabase().delete("cart", null, null);
                                } finally {
                                    cartHelper.close();
                                }
                                // The stored parent id is ctgryId, while the intent below sends
                                // ctgryPrntId as catId.
                                BmApplication.getInstance().setCategoryParentId(banner.ctgryId);
                                BmApplication.getInstance().setCategoryParentName(banner.ctgryNm);
                                BmApplication.getInstance().logTotalCategory();
                                BmApplication.getInstance().logCategory(banner.ctgryNm);
                                if (banner.buyNow) {
                                    BmApplication.getInstance().logTotalBuyNow();
                                    BmApplication.getInstance().logBuyNow(banner.ctgryNm);
                                } else {
                                    BmApplication.getInstance().logTotalBidNow();
                                    BmApplication.getInstance().logBidNow(banner.ctgryNm);
                                }
                                Intent categoryIntent = new Intent(fragment.getActivity(), CategoryScreen.class);
                                categoryIntent.putExtra("catId", banner.ctgryPrntId);
                                // buyNow and minCart are sent as strings, so the receiver has to
                                // read them as string extras.
                                categoryIntent.putExtra("buyNow", String.valueOf(banner.buyNow));
                                categoryIntent.putExtra("minCart", String.valueOf(banner.minCart));
                                fragment.startActivity(categoryIntent);
                                // Returning here skips the shared startActivity below, because the
                                // category screen has already been started.
                                return;
                            }
                            intent = new Intent(fragment.getActivity(), FindSrvcCtgryActivity.class);
                        }
                        fragment.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Has no methods. Clicks work only when the implementation is also a BidSlotHandler.
     */
    public interface BannerListener {
    }
}
