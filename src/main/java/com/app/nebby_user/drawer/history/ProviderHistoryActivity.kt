/*
 * Shows a provider's service history as four tabs, Saved, Completed, Cancelled and Expired, above
 * one fragment container, parentLayout. onCreate builds each tab from the same text-plus-icon
 * layout, shows the Saved list and marks tab 0 as active, then attaches one listener that drives
 * everything after that. On selection the listener recolours the tab to colorPrimary, swaps in its
 * hover icon and replaces the container's fragment. On unselection it puts back black text and the
 * plain icon. showSavedServices is shared by start-up and tab 0, so both paths load the Saved list
 * the same way.
 */
package com.app.nebby_user.drawer.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.history.bids.BidHistoryFragment
import app.history.bids.ProviderHistoryFragment
import com.app.nebby_user.fragment.SavedServiceFragment
import com.google.android.material.tabs.TabLayout
import com.oceana.bm.R

/**
 * Holds no fields; the tab views are reached again through the TabLayout's custom views, so each
 * tab's look lives in the views themselves.
 */
class ProviderHistoryActivity : AppCompatActivity() {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_servicehistory)
        // The back arrow closes the activity rather than stepping back through tabs.
        findViewById<View>(R.id.imgBack1).setOnClickListener { finish() }
        val tabLayout = findViewById<TabLayout>(R.id.tabs)


        // Each tab's custom view is a TextView inflated from tabview_invite. The listener later
        // casts customView back to TextView, so this layout's root must stay a TextView.
        val tabLabels = LayoutInflater.from(this).inflate(
            R.layout.tabview_invite,
            null
        ) as TextView
        // The arguments are left, top, right and bottom resource ids, and 0 means no drawable, so
        // the icon sits above the label.
        tabLabels.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.bm_saved,
            0,
            0
        )
        tabLabels.text = "Saved"
        // Tabs are added in a fixed order, so their positions 0 to 3 are the keys the listener's
        // branches test; reordering them here means changing every branch.
        tabLayout.addTab(
            tabLayout.newTab().setCustomView(tabLabels)
        )


        val tabLabels0 = LayoutInflater.from(this).inflate(
            R.layout.tabview_invite,
            null
        ) as TextView
        tabLabels0.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.bm_complete,
            0,
            0
        )
        tabLabels0.text = "Completed"
        tabLayout.addTab(
            tabLayout.newTab().setCustomView(tabLabels0)
        )


        val tabLabels1 = LayoutInflater.from(this).inflate(
            R.layout.tabview_invite,
            null
        ) as TextView
        tabLabels1.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.bm_cancel,
            0,
            0
        )
        tabLabels1.text = "Cancelled"
        tabLayout.addTab(
            tabLayout.newTab().setCustomView(tabLabels1)
        )

        val tabLabels2 = LayoutInflater.from(this).inflate(
            R.layout.tabview_invite,
            null
        ) as TextView
        tabLabels2.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.bm_expire,
            0,
            0
        )
        tabLabels2.text = "Expired"
        tabLayout.addTab(
            tabLayout.newTab().setCustomView(tabLabels2)
        )

        // The listener is attached only after all tabs exist, so the first tab's starting look and
        // content are set by hand here instead of through onTabSelected.
        showSavedServices()
        tabLabels.setTextColor(resources.getColor(R.color.colorPrimary))
        tabLabels.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bm_saved_hover, 0, 0)

        // Each callback branches on tab.position; a position outside 0 to 3 matches no branch and
        // leaves the screen unchanged.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                if(tab.position == 0){
                    // Looks up the same tab that was passed in and takes its custom TextView,
                    // which is then restyled with the primary colour and the hover icon.
                    val tabOne =findViewById<TabLayout>(R.id.tabs).getTabAt(tab.position)
                    val tabOneTextView = tabOne?.customView as TextView
                    tabOneTextView.setTextColor(resources.getColor(R.color.colorPrimary))
                    tabOneTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.bm_saved_hover,
                        0,
                        0
                    )
                    showSavedServices()
                }

                if(tab.position == 1){
                    val tabOne =findViewById<TabLayout>(R.id.tabs).getTabAt(tab.position)
                    val tabOneTextView = tabOne?.customView as TextView
                    tabOneTextView.setTextColor(resources.getColor(R.color.colorPrimary))
                    tabOneTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.bm_complete_hover,
                        0,
                        0
                    )

                    // Completed maps to BidHistoryFragment. replace drops whatever fragment is in
                    // parentLayout, and the transaction is not added to the back stack, so Back
                    // leaves the activity instead of restoring the previous tab's list.
                    val  fragment = BidHistoryFragment()
                    val manager = supportFragmentManager
                    val transaction = manager.beginTransaction()
                    transaction.replace(R.id.parentLayout, fragment, null)
                    transaction.commit()

                }
                if(tab.position == 2){
                    val tabOne =findViewById<TabLayout>(R.id.tabs).getTabAt(tab.position)
                    val tabOneTextView = tabOne?.customView as TextView
                    tabOneTextView.setTextColor(resources.getColor(R.color.colorPrimary))
                    tabOneTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.bm_cancel_hover,
                        0,
                        0
                    )
                    // Cancelled maps to ProviderCancelHistoryFragment, which is referenced without
                    // an import, so it resolves from this package.
                    val  fragment = ProviderCancelHistoryFragment()
                    val manager = supportFragmentManager
                    val transaction = manager.beginTransaction()
                    transaction.replace(R.id.parentLayout, fragment, null)
                    transaction.commit()

                }
                if(tab.position == 3){
                    val tabOne =findViewById<TabLayout>(R.id.tabs).getTabAt(tab.position)
                    val tabOneTextView = tabOne?.customView as TextView
                    tabOneTextView.setTextColor(resources.getColor(R.color.colorPrimary))
                    tabOneTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.bm_expire_hover,
                        0,
                        0
                    )

                    // Expired maps to ProviderHistoryFragment from app.history.bids.
                    val  fragment = ProviderHistoryFragment()
                    val manager = supportFragmentManager
                    val transaction = manager.beginTransaction()
                    transaction.replace(R.id.parentLayout, fragment, null)
                    transaction.commit()
                }

            }

            // Restores the plain look, black text and the same non-hover drawable set in onCreate,
            // so only the selected tab stays highlighted.
            override fun onTabUnselected(tab: TabLayout.Tab) {

                if(tab.position == 0){
                    val tabOne =findViewById<TabLayout>(R.id.tabs).getTabAt(tab.position)
                    val tabOneTextView = tabOne?.customView as TextView
                    tabOneTextView.setTextColor(resources.getColor(R.color.black))
                    tabOneTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.bm_saved,
                        0,
                        0
                    )
                }

                if(tab.position == 1){
                    val tabOne =findViewById<TabLayout>(R.id.tabs).getTabAt(tab.position)
                    val tabOneTextView = tabOne?.customView as TextView
                    tabOneTextView.setTextColor(resources.getColor(R.color.black))
                    tabOneTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.bm_complete,
                        0,
                        0
                    )
                }
                if(tab.position == 2){
                    val tabOne =findViewById<TabLayout>(R.id.tabs).getTabAt(tab.position)
                    val tabOneTextView = tabOne?.customView as TextView
                    tabOneTextView.setTextColor(resources.getColor(R.color.black))
                    tabOneTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.bm_cancel,
                        0,
                        0
                    )
                }
                if(tab.position == 3){
                    val tabOne =findViewById<TabLayout>(R.id.tabs).getTabAt(tab.position)
                    val tabOneTextView = tabOne?.customView as TextView
                    tabOneTextView.setTextColor(resources.getColor(R.color.black))
                    tabOneTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.bm_expire,
                        0,
                        0
                    )
                }
            }

            // Tapping the already active tab does nothing; content changes only when the selection
            // moves.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Puts the Saved fragment in parentLayout. It runs at start-up and whenever tab 0 is
     * selected.
     */
    fun showSavedServices() {
        // A fresh fragment is made each time, so coming back to Saved rebuilds its list rather
        // than reusing the earlier instance.
        val  fragment = SavedServiceFragment()
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.replace(R.id.parentLayout, fragment, null)
        transaction.commit()
    }

}
