/*
 * Shows the HTML passed under the "TermsConditions" argument in a WebView inside a bottom sheet.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.oceana.bm.R;

public class TermsConditionsFragment extends BottomSheetDialogFragment {

    public String termsText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_terms_conditions, container, false);
        // getArguments() must be non-null. When the key is missing, termsText keeps its earlier
        // value, which is null on a new fragment.
        Bundle bundle = getArguments();
        if (bundle.getString("TermsConditions") != null) {
            termsText = bundle.getString("TermsConditions");
        }
        WebView view = v.findViewById(R.id.webViewTermsConditions);
        // A null base URL gives the page about:blank as its origin, and the text is read as UTF-8
        // HTML.
        view.loadDataWithBaseURL(null, termsText, "text/html", "utf-8", null);
        return v;
    }
}
