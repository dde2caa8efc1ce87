/*
 * Shows a history screen with three tabs over one container, where each tab puts its own history
 * fragment (completed, cancelled or expired) into parentLayout. onCreate adds the three
 * custom-view tabs with the first one selected, shows the completed fragment, highlights the first
 * tab, and only then attaches the selection listener. The listener keeps tab styling in step with
 * the selection: the selected tab gets the primary colour and its hover icon, and the tab being
 * left goes back to black with its plain icon. Tab positions 0, 1 and 2 tie together tab order,
 * icons and fragments, so the order in which tabs are added must match the position checks in the
 * listener.
 */
package com.app.nebby_user.drawer.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.oceana.bm.R

class FinderHistoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_biddinghistory)

        // The back arrow closes the activity.
        findViewById<View>(R.id.imgBack1).setOnClickListener { finish() }

        // Every tab uses the same inflated text layout, with its icon drawn above the text and its
        // label taken from string resources.
        var custom_tab: TextView = LayoutInflater.from(this).inflate(R.layout.tabview_invite, null) as TextView
        custom_tab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.bm_complete, 0, 0);
        custom_tab.setText(R.string.msg_complted)
        // The second argument selects a tab only when it is the first one added, so the completed
        // tab starts selected and the later two are added unselected.
        findViewById<TabLayout>(R.id.tabs)
            .addTab(findViewById<TabLayout>(R.id.tabs).newTab().setCustomView(custom_tab)!!
                ,findViewById<TabLayout>(R.id.tabs).tabCount == 0)

        // A fresh view is inflated for each tab because one view cannot be the custom view of two
        // tabs.
        custom_tab = LayoutInflater.from(this).inflate(R.layout.tabview_invite, null) as TextView;
        custom_tab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_cancelled, 0, 0);
        custom_tab.setText(R.string.msg_cancelled)
        findViewById<TabLayout>(R.id.tabs)
            .addTab(findViewById<TabLayout>(R.id.tabs).newTab().setCustomView(custom_tab)!!
                ,findViewById<TabLayout>(R.id.tabs).tabCount == 0)

        custom_tab = LayoutInflater.from(this).inflate(R.layout.tabview_invite, null) as TextView;
        custom_tab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_expire, 0, 0);
        custom_tab.setText(R.string.msg_expired)
        findViewById<TabLayout>(R.id.tabs)
            .addTab(findViewById<TabLayout>(R.id.tabs)
                .newTab().setCustomView(custom_tab)!!
                , findViewById<TabLayout>(R.id.tabs)
                    .tabCount == 0)

        // The tab listener is added below, after the tabs exist, so the first selection raises no
        // callback. The completed fragment is therefore shown and styled here directly.
        showCompleteHistoryFragment()
        // Tab 0's custom view is the completed TextView inflated above; styling it here gives the
        // same look that onTabSelected applies for position 0.
        val firstTabView = findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.customView as TextView
        firstTabView.setTextColor(resources.getColor(R.color.colorPrimary))
        firstTabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_complete_hover, 0, 0)

        findViewById<TabLayout>(R.id.tabs)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Dispatches on position: each branch looks the tab up again, styles its TextView
                // as selected, and swaps the fragment shown in parentLayout.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.position == 0) {

                        val tab = findViewById<TabLayout>(R.id.tabs).getTabAt(tab.position)!!
                        val tv: TextView = tab.customView as TextView
                        tv.setTextColor(resources.getColor(R.color.colorPrimary))
                        tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_complete_hover, 0, 0);

                        showCompleteHistoryFragment()

                    }
                    if (tab.position == 1) {

                        val tab = findViewById<TabLayout>(R.id.tabs).getTabAt(tab.position)!!
                        val tv: TextView = tab.customView as TextView
                        tv.setTextColor(resources.getColor(R.color.colorPrimary));
                        tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_cancel_hover, 0, 0);
                        // Replace removes whichever history fragment is currently in the
                        // container, so only one is shown at a time.
                        val fragment = FinderCancelledHistoryFragment()
                        val fragmentManager = supportFragmentManager
                        val fragmentTransaction = fragmentManager.beginTransaction()
                        fragmentTransaction.replace(R.id.parentLayout, fragment, null)
                        fragmentTransaction.commit()
                    }
                    if (tab.position == 2) {

                        val tab = findViewById<TabLayout>(R.id.tabs).getTabAt(tab.position)!!
                        val tv: TextView = tab.customView as TextView
                        tv.setTextColor(resources.getColor(R.color.colorPrimary));
                        tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_expire_hover, 0, 0);
                        val fragment = FinderExpiredHistoryFragment()
                        val fragmentManager = supportFragmentManager
                        val fragmentTransaction = fragmentManager.beginTransaction()
                        fragmentTransaction.replace(R.id.parentLayout, fragment, null)
                        fragmentTransaction.commit()
                    }
                }

                // Restores the unselected look for the tab being left, using the plain icon that
                // matches its position.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    if (tab.position == 0) {
                        val tab = findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!
                        val tv: TextView = tab.customView as TextView
                        tv.setTextColor(ContextCompat.getColor(this@FinderHistoryActivity, R.color.black))
                        tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_complete, 0, 0);
                    }
                    if (tab.position == 1) {
                        val tab = findViewById<TabLayout>(R.id.tabs).getTabAt(tab.position)!!
                        val tv: TextView = tab.customView as TextView
                        tv.setTextColor(resources.getColor(R.color.black));
                        tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_cancel, 0, 0);
                    }
                    if (tab.position == 2) {
                        val tab = findViewById<TabLayout>(R.id.tabs).getTabAt(tab.position)!!
                        val tv: TextView = tab.customView as TextView
                        tv.setTextColor(resources.getColor(R.color.black));
                        tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_expire, 0, 0);
                    }
                }

                // Tapping the tab that is already selected does nothing, so the current fragment
                // is not recreated.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
    }

    /**
     * Puts a new completed-history fragment into the container; it is called at start-up and from
     * the position-0 branch. Each call builds a new instance, so coming back to tab 0 starts a
     * fresh fragment rather than restoring the earlier one.
     */
    fun showCompleteHistoryFragment() {
        val fragment = FinderCompleteHistoryFragment()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.parentLayout, fragment, null)
        fragmentTransaction.commit()

    }
}
