/*
 * Shows a home screen as one RecyclerView in which each BannerModel in banners is a row, and the
 * row's priority picks its layout. getItemViewType hands the priority to onCreateViewHolder, which
 * inflates a layout and builds a holder. onBindViewHolder switches on the same priority, casts the
 * holder back and fills it. Most rows are filled with nested adapters that get this object as
 * their listener. Row taps start activities or open categories through callback, which must be a
 * HomeFragment2 at runtime. The context, banners and callback fields are set once in the
 * constructor and read by every bind.
 */
package app.citysearch;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.nebby_user.FindSrvcCtgryActivity;
import com.app.nebby_user.EvteRia.Instant_Bid_Cat_list_Activity;
import com.app.nebby_user.drawer.invite.InviteEarnActivity;
import com.app.nebby_user.fragment.HomeFragment2;
import com.app.nebby_user.home.offerzone.OfferZoneActivity;
import com.app.nebby_user.modal.BannerModel;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.oceana.bm.R;
import com.rd.PageIndicatorView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.home.events.tracking.TrackingPagerAdapter;
import app.home.events.tracking.TrackingStatusPagerAdapter;
import app.support.util.CommonUtils;
import app.ui.adapter.TopBannerPagerAdapter;
import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.GroupBannerAdapter;
import app.ui.adapter.ServiceBannerAdapter;

import java.util.List;

/**
 * One adapter serves every home row type. It implements the click and tracking listener interfaces
 * of the nested adapters so it can pass itself into each TopBannerPagerAdapter, CategoryAdapter,
 * GroupBannerAdapter, ServiceBannerAdapter, BannerAdapter, TrackingPagerAdapter and
 * TrackingStatusPagerAdapter it builds.
 */
public class BidSlotHandler extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TopBannerPagerAdapter.BannerListener,CategoryAdapter.CategoryClickListener, GroupBannerAdapter.GroupBannerListener, ServiceBannerAdapter.BannerClickListener, BannerAdapter.BannerClickListener, TrackingPagerAdapter.TrackingListener, TrackingStatusPagerAdapter.TrackingStatusListener {


    /**
     * Context used to build the nested adapters, grid layout managers and the fade-in animation
     * during binding.
     */
    public Context context;

    /**
     * Row source. Adapter position N is banners.get(N), and getItemCount is the list size. Any
     * change to this list must be followed by a notify call, because click listeners read it again
     * using the position captured at bind time.
     */
    public List<BannerModel> banners;

    /**
     * Declared as BannerCallback, but every click handler in onBindViewHolder casts it to
     * HomeFragment2. Passing any other implementation causes a ClassCastException on the first
     * tap.
     */
    public BannerCallback callback;


    /**
     * Contract the callback field is typed against. The click paths in this adapter reach the
     * fragment through HomeFragment2 casts, not through this method.
     */
    public interface BannerCallback {
        void onBannerClicked(BannerModel.dataLst banner);
    }

    // The view type of each row is the banner's priority.
    @Override
    public int getItemViewType(int position) {
        // For example, a banner with priority 10 yields view type 10, so onCreateViewHolder builds
        // a TrackingPagerHolder and onBindViewHolder takes its case 10 branch. Both switches must
        // therefore accept the same priority values.
        return banners.get(position).priority;
    }

    /**
     * Single-image holder shared by priorities 8 and 12 through 18. Those rows use the same offer
     * layout and differ only in what a tap does.
     */
    public class OfferImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public OfferImageHolder(View v) {
            super(v);
            image = v.findViewById(R.id.img1);
        }
    }

    /**
     * Single-image holder for priority 2, whose tap opens OfferZoneActivity.
     */
    public class ClickableOfferHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ClickableOfferHolder(View v) {
            super(v);
            image = v.findViewById(R.id.img1);
        }
    }

    /**
     * Single-image holder for priority 6, whose tap opens the banner's category without checking
     * catId or catNm first.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageHolder(View v) {
            super(v);
            image = v.findViewById(R.id.img1);
        }
    }

    /**
     * Holder for priority 1, whose looping pager receives a new TopBannerPagerAdapter on each
     * bind.
     */
    public static class TopBannerHolder extends RecyclerView.ViewHolder {
        public LoopingViewPager pager;

        public TopBannerHolder(View v) {
            super(v);
            pager = v.findViewById(R.id.vpAd);
            PageIndicatorView indicator = v.findViewById(R.id.indicator);
        }
    }

    /**
     * Holder for priority 3. It uses home_layout_ctgry, which it shares with the service grid,
     * service list and point grid holders, so all four look up the same view ids.
     */
    public static class CategoryGridHolder extends RecyclerView.ViewHolder {
        public RecyclerView list;
        public TextView title, subtitle;
        public Button viewAllButton;

        public CategoryGridHolder(View v) {
            super(v);
            v.findViewById(R.id.view);
            list = v.findViewById(R.id.recycler_view_list);
            title = v.findViewById(R.id.name);
            subtitle = v.findViewById(R.id.subheading);
            viewAllButton = v.findViewById(R.id.btnallSrvc);

        }
    }

    /**
     * Holder for priority 4. Only the pager, title and subtitle are kept as fields, and those are
     * all the bind code touches.
     */
    public static class GroupBannerHolder extends RecyclerView.ViewHolder {
        public LoopingViewPager pager;
        public TextView title, subtitle;

        public GroupBannerHolder(View v) {
            super(v);
            pager = v.findViewById(R.id.vpAd);
            View view = v.findViewById(R.id.view);
            title = v.findViewById(R.id.name);
            subtitle = v.findViewById(R.id.subheading);
            Button viewAllButton = v.findViewById(R.id.btnallSrvc);

        }
    }

    /**
     * Holder for priority 5, which shows a horizontal ServiceBannerAdapter list with a visible
     * view-all button.
     */
    public static class ServiceGridHolder extends RecyclerView.ViewHolder {
        public RecyclerView list;
        public TextView title, subtitle;
        public Button viewAllButton;

        public ServiceGridHolder(View v) {
            super(v);
            v.findViewById(R.id.view);
            list = v.findViewById(R.id.recycler_view_list);
            title = v.findViewById(R.id.name);
            subtitle = v.findViewById(R.id.subheading);
            viewAllButton = v.findViewById(R.id.btnallSrvc);

        }
    }

    /**
     * Holder for priority 7. Unlike the other category-layout holders, it keeps the divider view
     * as line1 so the bind can make it visible.
     */
    public static class PointGridHolder extends RecyclerView.ViewHolder {
        public View line1;
        public RecyclerView list;
        public TextView title, subtitle;
        public Button viewAllButton;

        public PointGridHolder(View v) {
            super(v);
            line1 = v.findViewById(R.id.view);
            list = v.findViewById(R.id.recycler_view_list);
            title = v.findViewById(R.id.name);
            subtitle = v.findViewById(R.id.subheading);
            viewAllButton = v.findViewById(R.id.btnallSrvc);

        }
    }

    /**
     * Holder for priority 9, a horizontal BannerAdapter list whose view-all button is hidden.
     */
    public static class ServiceListHolder extends RecyclerView.ViewHolder {
        public RecyclerView list;
        public TextView title, subtitle;
        public Button viewAllButton;

        public ServiceListHolder(View v) {
            super(v);
            v.findViewById(R.id.view);
            list = v.findViewById(R.id.recycler_view_list);
            title = v.findViewById(R.id.name);
            subtitle = v.findViewById(R.id.subheading);
            viewAllButton = v.findViewById(R.id.btnallSrvc);
        }
    }

    /**
     * Holder for priority 10. The pager plus left and right arrow buttons let the bind keep arrow
     * visibility in step with the current page.
     */
    public static class TrackingPagerHolder extends RecyclerView.ViewHolder {
        public ViewPager pager;
        public Button nextButton, prevButton;

        public TrackingPagerHolder(View v) {
            super(v);
            pager = (ViewPager) v.findViewById(R.id.viewPagerTracking);
            nextButton = v.findViewById(R.id.rightArrow);
            prevButton = v.findViewById(R.id.leftArrow);

        }
    }

    /**
     * Holder for priority 11. It has the same layout and fields as TrackingPagerHolder, but a
     * separate class keeps the two tracking rows apart so each binds its own pager adapter type.
     */
    public static class TrackingPagerHolderAlt extends RecyclerView.ViewHolder {
        public ViewPager pager;
        public Button nextButton, prevButton;

        public TrackingPagerHolderAlt(View v) {
            super(v);
            pager = (ViewPager) v.findViewById(R.id.viewPagerTracking);
            nextButton = v.findViewById(R.id.rightArrow);
            prevButton = v.findViewById(R.id.leftArrow);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates per priority without attaching to parent, since RecyclerView attaches the
        // returned holder itself. Work done here runs once per holder, not once per bind.
        switch (viewType) {
            case 1:
                return new TopBannerHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_top_banner, parent, false));
            case 3: {
                CategoryGridHolder categoryGridHolder = new CategoryGridHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_ctgry, parent, false));
                // The spacing decoration is added at creation rather than in onBindViewHolder, so
                // a recycled holder keeps exactly one decoration instead of gaining another on
                // every rebind. The category grid uses spacing 20.
                categoryGridHolder.list.addItemDecoration(new SpacingItemDecoration(20));
                return categoryGridHolder;
            }
            case 6:
                // Priority 6 inflates the offer layout into an ImageHolder. The offer layout is
                // shared with priorities 2, 8 and 12 through 18.
                return new ImageHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_offer, parent, false));
            case 5: {
                ServiceGridHolder serviceGridHolder = new ServiceGridHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_ctgry, parent, false));
                // Service grid rows use spacing 23, the same value the service list uses below.
                serviceGridHolder.list.addItemDecoration(new SpacingItemDecoration(23));
                return serviceGridHolder;
            }
            case 9: {
                ServiceListHolder serviceListHolder = new ServiceListHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_ctgry, parent, false));
                serviceListHolder.list.addItemDecoration(new SpacingItemDecoration(23));
                return serviceListHolder;
            }
            case 7: {
                PointGridHolder pointGridHolder = new PointGridHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_ctgry, parent, false));
                // Point grid rows use a tighter spacing of 4 between their two-column cells.
                pointGridHolder.list.addItemDecoration(new SpacingItemDecoration(4));
                return pointGridHolder;
            }
            case 2:
                return new ClickableOfferHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_offer, parent, false));
            case 4:
                // The group banner row has its own layout containing a LoopingViewPager.
                return new GroupBannerHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_grp_banner, parent, false));
            case 10:
                // Both tracking priorities inflate the same tracking layout. Only the holder
                // class, and later the pager adapter, differ.
                return new TrackingPagerHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_customer_tracking, parent, false));
            case 11:
                return new TrackingPagerHolderAlt(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_customer_tracking, parent, false));
            case 8:
                // Priorities 8 and 12 through 18 all produce an OfferImageHolder from the offer
                // layout. Their behaviour diverges only in the click handlers set in
                // onBindViewHolder.
                return new OfferImageHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_offer, parent, false));
            case 12:
                return new OfferImageHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_offer, parent, false));
            case 13:
                return new OfferImageHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_offer, parent, false));
            case 14:
                return new OfferImageHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_offer, parent, false));
            case 15:
                return new OfferImageHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_offer, parent, false));
            case 16:
                return new OfferImageHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_offer, parent, false));
            case 17:
                return new OfferImageHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_offer, parent, false));
            case 18:
                return new OfferImageHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.home_layout_offer, parent, false));

            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holider, final int position) {
        // Switches on the same priority that getItemViewType returned for this position. Each cast
        // below relies on onCreateViewHolder having built the matching holder for that value.
        switch (banners.get(position).priority) {
            case 1:
                TopBannerHolder bannerHolder = (TopBannerHolder) holider;
                // A fresh TopBannerPagerAdapter is built on every bind, with this class as its
                // listener. Page taps therefore come back through the
                // TopBannerPagerAdapter.BannerListener methods.
                TopBannerPagerAdapter pagerAdapter = new TopBannerPagerAdapter(context, banners.get(position).topbanner, true, this);
                // Setting a new adapter replaces whatever pager adapter a recycled holder had from
                // its previous row.
                bannerHolder.pager.setAdapter(pagerAdapter);
                break;
            case 3:
                CategoryGridHolder categorygridHolder = (CategoryGridHolder) holider;

                // Heading and subheading are written only when non-null, and the subtitle is only
                // ever made visible. A recycled holder whose new banner lacks them keeps the text
                // and visibility from its previous bind.
                if (banners.get(position).heading != null)
                    categorygridHolder.title.setText(banners.get(position).heading);
                if (banners.get(position).subHeading != null) {
                    categorygridHolder.subtitle.setVisibility(View.VISIBLE);
                    categorygridHolder.subtitle.setText(banners.get(position).subHeading);
                }

                categorygridHolder.viewAllButton.setVisibility(View.VISIBLE);
                // View all starts FindSrvcCtgryActivity through the fragment, using the fragment's
                // activity as the Intent context. This requires callback to be a HomeFragment2
                // that is attached.
                categorygridHolder.viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((HomeFragment2) callback).startActivity(new Intent(((HomeFragment2) callback).getActivity(), FindSrvcCtgryActivity.class));
                    }
                });

                // The nested list's size does not depend on its adapter contents, so RecyclerView
                // can skip relayout when items change.
                categorygridHolder.list.setHasFixedSize(true);
                // A new CategoryAdapter is built on each bind with this class as its click
                // listener, and it is handed the row's dataLst directly.
                CategoryAdapter categoryAdapter = new CategoryAdapter(context, this);
                categoryAdapter.banners = banners.get(position).dataLst;
                // The banner's row value is the grid span count. For example, row = 4 with 8
                // categories lays them out as 2 lines of 4.
                categorygridHolder.list.setLayoutManager(new GridLayoutManager(context, banners.get(position).row));
                categorygridHolder.list.setAdapter(categoryAdapter);
                break;
            case 6:
                ImageHolder imageHolder = (ImageHolder) holider;
                // Images load only when imageUrl is set. The relative path is resolved against a
                // fixed base through CommonUtils before Picasso loads it into the view. Neither
                // callback does anything, so a failed load leaves no other trace here.
                if (banners.get(position).imageUrl != null) {
                    Picasso imageLoader = Picasso.get();
                    CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://cdn.example/"), banners.get(position).imageUrl, imageLoader).into(imageHolder.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
                }

                // Tapping the image opens the banner's category through
                // HomeFragment2.openCategory. Unlike priorities 12 through 16 and 18, no null or
                // empty check on catId or catNm is made first.
                imageHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((HomeFragment2) callback).openCategory(banners.get(position).catId, banners.get(position).catNm);
                    }
                });
                break;
            case 5:
                ServiceGridHolder serviceGridHolder = (ServiceGridHolder) holider;
                if (banners.get(position).heading != null)
                    serviceGridHolder.title.setText(banners.get(position).heading);
                if (banners.get(position).subHeading != null) {
                    serviceGridHolder.subtitle.setVisibility(View.VISIBLE);
                    serviceGridHolder.subtitle.setText(banners.get(position).subHeading);
                }

                // The service grid always shows its view-all button, and the button leads to the
                // same category finder as the category grid.
                serviceGridHolder.viewAllButton.setVisibility(View.VISIBLE);

                serviceGridHolder.list.setHasFixedSize(true);
                // ServiceBannerAdapter gets this class as its click listener and the row's
                // dataLst. The list scrolls horizontally through
                // CommonUtils.setLinearLayoutManager.
                ServiceBannerAdapter gridadapter = new ServiceBannerAdapter(context, this);
                gridadapter.banners = banners.get(position).dataLst;
                CommonUtils.setLinearLayoutManager(RecyclerView.HORIZONTAL, false, serviceGridHolder.list);
                serviceGridHolder.list.setAdapter(gridadapter);

                serviceGridHolder.viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((HomeFragment2) callback).startActivity(new Intent(((HomeFragment2) callback).getActivity(), FindSrvcCtgryActivity.class));
                    }
                });
                break;
            case 9:
                ServiceListHolder serviceHolder = (ServiceListHolder) holider;
                if (banners.get(position).heading != null)
                    serviceHolder.title.setText(banners.get(position).heading);
                if (banners.get(position).subHeading != null) {
                    serviceHolder.subtitle.setVisibility(View.VISIBLE);
                    serviceHolder.subtitle.setText(banners.get(position).subHeading);
                }

                // The service list hides view all. Setting GONE on each bind also clears any
                // visibility left on a recycled holder.
                serviceHolder.viewAllButton.setVisibility(View.GONE);
                serviceHolder.list.setHasFixedSize(true);
                // Unqualified BannerAdapter here resolves to this package's class, which takes a
                // click listener. The point grid below uses the different
                // app.ui.adapter.BannerAdapter.
                BannerAdapter adapter = new BannerAdapter(context, this);
                adapter.banners = banners.get(position).dataLst;
                CommonUtils.setLinearLayoutManager(RecyclerView.HORIZONTAL, false, serviceHolder.list);
                serviceHolder.list.setAdapter(adapter);
                break;
            case 7:
                PointGridHolder pointGridHolder = (PointGridHolder) holider;
                if (banners.get(position).heading != null)
                    pointGridHolder.title.setText(banners.get(position).heading);
                if (banners.get(position).subHeading != null) {
                    pointGridHolder.subtitle.setVisibility(View.VISIBLE);
                    pointGridHolder.subtitle.setText(banners.get(position).subHeading);
                }

                // The divider is shown only for point grid rows.
                pointGridHolder.line1.setVisibility(View.VISIBLE);
                pointGridHolder.viewAllButton.setVisibility(View.GONE);

                pointGridHolder.list.setHasFixedSize(true);
                // Uses the fully qualified app.ui.adapter.BannerAdapter, which takes only a
                // context, so point cells report no clicks to this class.
                app.ui.adapter.BannerAdapter pipeadapter = new app.ui.adapter.BannerAdapter(context);
                // Point rows read pntLst, not dataLst like the other list rows.
                pipeadapter.banners = banners.get(position).pntLst;
                // The point grid always has 2 columns, whatever the banner's row value.
                pointGridHolder.list.setLayoutManager(new GridLayoutManager(context, 2));
                pointGridHolder.list.setAdapter(pipeadapter);
                break;
            case 2:
                ClickableOfferHolder offerHolder = (ClickableOfferHolder) holider;
                if (banners.get(position).imageUrl != null) {
                    Picasso imageLoader = Picasso.get();
                    CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://cdn.example/"), banners.get(position).imageUrl, imageLoader).into(offerHolder.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
                }

                // Priority 2 images open OfferZoneActivity regardless of banner content.
                offerHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ((HomeFragment2) callback).startActivity(new Intent(((HomeFragment2) callback).getActivity(), OfferZoneActivity.class));
                    }
                });
                break;
            case 4:
                GroupBannerHolder groupHolder = (GroupBannerHolder) holider;
                if (banners.get(position).heading != null)
                    groupHolder.title.setText(banners.get(position).heading);
                if (banners.get(position).subHeading != null) {
                    groupHolder.subtitle.setVisibility(View.VISIBLE);
                    groupHolder.subtitle.setText(banners.get(position).subHeading);
                }
                // GroupBannerAdapter receives the row's dataLst, the flag true and this class as
                // its listener, and is set on the looping pager.
                GroupBannerAdapter adapter1 = new GroupBannerAdapter(context, banners.get(position).dataLst, true, this);
                groupHolder.pager.setAdapter(adapter1);
                break;
            case 10:
                TrackingPagerHolder trackingPagerHolder = (TrackingPagerHolder) holider;

                // Initial arrow state. With more than one page, only next is forced visible and
                // prev is left as it was. With one page or none, both arrows are hidden. For
                // example, a size of 3 shows next, while a size of 1 hides both.
                if (banners.get(position).dataLst.size() > 1) {
                    trackingPagerHolder.nextButton.setVisibility(View.VISIBLE);
                } else {
                    trackingPagerHolder.prevButton.setVisibility(View.GONE);
                    trackingPagerHolder.nextButton.setVisibility(View.GONE);
                }
                // The fade-in animation is set on the pager each time the row is bound.
                Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                trackingPagerHolder.pager.setAnimation(fadeIn);
                TrackingPagerAdapter trackingPagerAdapter = new TrackingPagerAdapter(context, banners.get(position).dataLst, this);
                trackingPagerHolder.pager.setAdapter(trackingPagerAdapter);
                // addOnPageChangeListener adds a listener rather than replacing one, so listeners
                // from earlier binds of a rebound holder are cleared before this new one is added.
                trackingPagerHolder.pager.clearOnPageChangeListeners();
                // Keeps arrow visibility in step when the user swipes instead of tapping the
                // arrows.
                trackingPagerHolder.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int arg0) {
                        // Page 0 hides prev. The last page hides next, and any other page shows
                        // it. For example, with 3 pages, selecting page 2 gives 2 + 1 == 3, which
                        // hides next.
                        if (arg0 == 0)
                            trackingPagerHolder.prevButton.setVisibility(View.GONE);
                        if (arg0 + 1 == trackingPagerAdapter.getCount()) {
                            trackingPagerHolder.nextButton.setVisibility(View.GONE);
                        } else {
                            trackingPagerHolder.nextButton.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                        // Any scroll whose leftmost page index is above 0 shows prev, covering
                        // swipes that move away from the first page.
                        if (arg0 > 0)
                            trackingPagerHolder.prevButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {

                    }

                });
                // Tapping next shows prev, moves forward one page with animation, then hides next
                // if the new page is last. For example, with a count of 3 at page 1, the tap moves
                // to page 2, and 2 + 1 == 3 hides next.
                trackingPagerHolder.nextButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        trackingPagerHolder.prevButton.setVisibility(View.VISIBLE);
                        if (trackingPagerHolder.pager.getCurrentItem() < trackingPagerAdapter.getCount())
                            trackingPagerHolder.pager.setCurrentItem(trackingPagerHolder.pager.getCurrentItem() + 1, true);
                        // Reads getCurrentItem after setCurrentItem, so the check uses the page
                        // just moved to.
                        if (trackingPagerHolder.pager.getCurrentItem() + 1 == trackingPagerAdapter.getCount())

                            trackingPagerHolder.nextButton.setVisibility(View.GONE);

                    }

                });
                // Tapping prev shows next, moves back one page when not already at 0, then shows
                // or hides prev by the new index. For example, a tap at page 1 moves to page 0 and
                // hides prev.
                trackingPagerHolder.prevButton.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        trackingPagerHolder.nextButton.setVisibility(View.VISIBLE);
                        if (trackingPagerHolder.pager.getCurrentItem() > 0)
                            trackingPagerHolder.pager.setCurrentItem(trackingPagerHolder.pager.getCurrentItem() - 1, true);
                        if (trackingPagerHolder.pager.getCurrentItem() > 0)

                            trackingPagerHolder.prevButton.setVisibility(View.VISIBLE);
                        else
                            trackingPagerHolder.prevButton.setVisibility(View.GONE);
                    }

                });
                break;
            // Same arrow and page-listener logic as priority 10, but the pager is filled by
            // TrackingStatusPagerAdapter, again with this class as listener.
            case 11:
                TrackingPagerHolderAlt trackingPagerHolderAlt = (TrackingPagerHolderAlt) holider;

                if (banners.get(position).dataLst.size() > 1) {
                    trackingPagerHolderAlt.nextButton.setVisibility(View.VISIBLE);
                } else {
                    trackingPagerHolderAlt.prevButton.setVisibility(View.GONE);
                    trackingPagerHolderAlt.nextButton.setVisibility(View.GONE);
                }
                Animation fadeInalt = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                trackingPagerHolderAlt.pager.setAnimation(fadeInalt);
                TrackingStatusPagerAdapter altAdapter = new TrackingStatusPagerAdapter(context, banners.get(position).dataLst, this);
                trackingPagerHolderAlt.pager.setAdapter(altAdapter);
                // Clears listeners left from earlier binds before adding this bind's listener, so
                // a recycled holder runs only one set of arrow updates per page change.
                trackingPagerHolderAlt.pager.clearOnPageChangeListeners();
                trackingPagerHolderAlt.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int arg0) {
                        if (arg0 == 0)
                            trackingPagerHolderAlt.prevButton.setVisibility(View.GONE);
                        if (arg0 + 1 == altAdapter.getCount()) {
                            trackingPagerHolderAlt.nextButton.setVisibility(View.GONE);
                        } else {
                            trackingPagerHolderAlt.nextButton.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                        if (arg0 > 0)
                            trackingPagerHolderAlt.prevButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {

                    }

                });
                // Same forward navigation as priority 10, measured against altAdapter's page
                // count.
                trackingPagerHolderAlt.nextButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        trackingPagerHolderAlt.prevButton.setVisibility(View.VISIBLE);
                        if (trackingPagerHolderAlt.pager.getCurrentItem() < altAdapter.getCount())
                            trackingPagerHolderAlt.pager.setCurrentItem(trackingPagerHolderAlt.pager.getCurrentItem() + 1, true);
                        if (trackingPagerHolderAlt.pager.getCurrentItem() + 1 == altAdapter.getCount())

                            trackingPagerHolderAlt.nextButton.setVisibility(View.GONE);

                    }

                });
                // Same backward navigation as priority 10. Prev is hidden once the pager reaches
                // page 0.
                trackingPagerHolderAlt.prevButton.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        trackingPagerHolderAlt.nextButton.setVisibility(View.VISIBLE);
                        if (trackingPagerHolderAlt.pager.getCurrentItem() > 0)
                            trackingPagerHolderAlt.pager.setCurrentItem(trackingPagerHolderAlt.pager.getCurrentItem() - 1, true);
                        if (trackingPagerHolderAlt.pager.getCurrentItem() > 0)

                            trackingPagerHolderAlt.prevButton.setVisibility(View.VISIBLE);
                        else
                            trackingPagerHolderAlt.prevButton.setVisibility(View.GONE);
                    }

                });
                break;


            case 8:

                // Priority 8 loads its image the same way as the other offer rows, but a tap opens
                // InviteEarnActivity instead of a category.
                OfferImageHolder mOfferImageHolder = (OfferImageHolder) holider;

                if (banners.get(position).imageUrl != null) {
                    Picasso imageLoader = Picasso.get();
                    CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://cdn.example/"), banners.get(position).imageUrl, imageLoader).into(mOfferImageHolder.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
                }

                mOfferImageHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((HomeFragment2) callback).startActivity(new Intent(((HomeFragment2) callback).getActivity(), InviteEarnActivity.class));
                    }
                });
                break;
            case 12:

                OfferImageHolder mOfferImageHolder2 = (OfferImageHolder) holider;

                if (banners.get(position).imageUrl != null) {
                    Picasso imageLoader = Picasso.get();
                    CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://cdn.example/"), banners.get(position).imageUrl, imageLoader).into(mOfferImageHolder2.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
                }

                // The click reads banners.get(position) when tapped, not at bind, using the
                // position captured by this bind.
                mOfferImageHolder2.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A category opens only when catId and catNm are both non-null and
                        // non-empty. Otherwise the tap does nothing. The same guard appears for
                        // priorities 13 through 16 and 18.
                        if (banners != null && banners.get(position).catId != null && !banners.get(position).catId.isEmpty() && banners.get(position).catNm != null && !banners.get(position).catNm.isEmpty())
                            ((HomeFragment2) callback).openCategory(banners.get(position).catId, banners.get(position).catNm);
                    }
                });
                break;
            case 13:

                // Priority 13 behaves exactly like priority 12: it loads the image and makes a
                // guarded category open on tap.
                OfferImageHolder mOfferImageHolder103 = (OfferImageHolder) holider;

                if (banners.get(position).imageUrl != null) {
                    Picasso imageLoader = Picasso.get();
                    CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://cdn.example/"), banners.get(position).imageUrl, imageLoader).into(mOfferImageHolder103.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
                }

                mOfferImageHolder103.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (banners != null && banners.get(position).catId != null && !banners.get(position).catId.isEmpty() && banners.get(position).catNm != null && !banners.get(position).catNm.isEmpty())
                            ((HomeFragment2) callback).openCategory(banners.get(position).catId, banners.get(position).catNm);
                    }
                });
                break;
            case 14:

                // Priority 14 repeats the priority 12 behaviour.
                OfferImageHolder mOfferImageHolder104 = (OfferImageHolder) holider;

                if (banners.get(position).imageUrl != null) {
                    Picasso imageLoader = Picasso.get();
                    CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://cdn.example/"), banners.get(position).imageUrl, imageLoader).into(mOfferImageHolder104.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
                }

                mOfferImageHolder104.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (banners != null && banners.get(position).catId != null && !banners.get(position).catId.isEmpty() && banners.get(position).catNm != null && !banners.get(position).catNm.isEmpty())
                            ((HomeFragment2) callback).openCategory(banners.get(position).catId, banners.get(position).catNm);
                    }
                });
                break;

            case 15:

                // Priority 15 repeats the priority 12 behaviour.
                OfferImageHolder mOfferImageHolder3 = (OfferImageHolder) holider;

                if (banners.get(position).imageUrl != null) {
                    Picasso imageLoader = Picasso.get();
                    CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://cdn.example/"), banners.get(position).imageUrl, imageLoader).into(mOfferImageHolder3.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
                }

                mOfferImageHolder3.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (banners != null && banners.get(position).catId != null && !banners.get(position).catId.isEmpty() && banners.get(position).catNm != null && !banners.get(position).catNm.isEmpty())
                            ((HomeFragment2) callback).openCategory(banners.get(position).catId, banners.get(position).catNm);
                    }
                });
                break;
            case 16:

                // Priority 16 repeats the priority 12 behaviour.
                OfferImageHolder mOfferImageHolder4 = (OfferImageHolder) holider;

                if (banners.get(position).imageUrl != null) {
                    Picasso imageLoader = Picasso.get();
                    CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://cdn.example/"), banners.get(position).imageUrl, imageLoader).into(mOfferImageHolder4.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
                }

                mOfferImageHolder4.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (banners != null && banners.get(position).catId != null && !banners.get(position).catId.isEmpty() && banners.get(position).catNm != null && !banners.get(position).catNm.isEmpty())
                            ((HomeFragment2) callback).openCategory(banners.get(position).catId, banners.get(position).catNm);
                    }
                });
                break;
            case 17:

                // Priority 17 ignores the banner's category fields and always starts
                // Instant_Bid_Cat_list_Activity on tap.
                OfferImageHolder mOfferImageHolder5 = (OfferImageHolder) holider;

                if (banners.get(position).imageUrl != null) {
                    Picasso imageLoader = Picasso.get();
                    CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://cdn.example/"), banners.get(position).imageUrl, imageLoader).into(mOfferImageHolder5.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
                }

                mOfferImageHolder5.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((HomeFragment2) callback).startActivity(new Intent(((HomeFragment2) callback).getActivity(), Instant_Bid_Cat_list_Activity.class));
                    }
                });
                break;
            case 18:

                // Priority 18 repeats the priority 12 behaviour, with the same guarded category
                // open.
                OfferImageHolder BannerHolder6 = (OfferImageHolder) holider;

                if (banners.get(position).imageUrl != null) {
                    Picasso imageLoader = Picasso.get();
                    CommonUtils.fetchFromPath(CommonUtils.startBuilder("https://cdn.example/"), banners.get(position).imageUrl, imageLoader).into(BannerHolder6.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
                }

                BannerHolder6.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (banners != null && banners.get(position).catId != null && !banners.get(position).catId.isEmpty() && banners.get(position).catNm != null && !banners.get(position).catNm.isEmpty())
                            ((HomeFragment2) callback).openCategory(banners.get(position).catId, banners.get(position).catNm);
                    }
                });
                break;
        }
    }

    /**
     * Stores the context, the row list and the callback. The callback must be a HomeFragment2 for
     * any click to work. The fragment argument is not kept.
     */
    public BidSlotHandler(Context context, List<BannerModel> banners, Fragment fragment, BannerCallback callback) {
        this.context = context;
        this.banners = banners;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Item count is the size of banners, so banners must be non-null before the RecyclerView
        // first asks for a count.
        return banners.size();
    }
}
