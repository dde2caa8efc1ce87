package app.ui.adapter;

import android.view.View;

public class BannerClickListener implements View.OnClickListener {
    public final CallbackOwner owner;
    public final int position;

    public BannerClickListener(CallbackOwner owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The index is fixed at creation, but owner.items is read only at click time.
        this.owner.host.openDataList(this.owner.items.get(this.position).dataLst);
    }
}
