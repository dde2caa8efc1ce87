package app.leads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.oceana.bm.R;

/**
 * Partner information page, shown over parentLayout by PartnerDetailFragment and
 * PartnerProfileActivity (both add it to the back stack, so Back removes it).
 */
public class InfoFragment extends Fragment
{
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container.
        rootView = inflater.inflate(R.layout.info_fragment,container,false);
        return rootView;
    }
}
