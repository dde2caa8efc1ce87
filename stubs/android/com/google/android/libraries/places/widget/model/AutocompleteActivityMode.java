// Stand-in for com.google.android.libraries.places:places (AutocompleteActivityMode), not served here.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
