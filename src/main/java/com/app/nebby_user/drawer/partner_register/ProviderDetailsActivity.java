/*
 * Shows a single-tab screen whose tab strip and swipeable pager stay in step: selecting a tab
 * moves the pager, and swiping the pager moves the selected tab. The back image closes the screen
 * the same way the system back key does.
 */
package com.app.nebby_user.drawer.partner_register;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.oceana.bm.R;

import app.gallery.PartnerPagerAdapter;

public class ProviderDetailsActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ImageView backButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_details);

        TextView heading = (TextView) findViewById(R.id.tvHeading);
        tabLayout = findViewById(R.id.tbLayout);
        viewPager = findViewById(R.id.viewPager);
        backButton = findViewById(R.id.imgBack);

        tabLayout.addTab(tabLayout.newTab().setText("PARTNER PROFILE"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener(this);
        // The adapter is sized from the tab count, so it has to be built after the tabs are added;
        // with the one tab added above it gets a count of 1.
        final PartnerPagerAdapter adapter = new PartnerPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Together with onTabSelected this links both directions; without it a swipe would change
        // the page but leave the tab strip's selection where it was.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setOffscreenPageLimit(1);

        backButton.setOnClickListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab also moves the pager back to that tab's page.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }
}
