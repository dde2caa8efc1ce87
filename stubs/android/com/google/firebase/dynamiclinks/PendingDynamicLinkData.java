// Stand-in for com.google.firebase:firebase-dynamic-links (PendingDynamicLinkData), which is not
// on the build's class path. Only the member HomeActivity calls: the deep link it carries.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
