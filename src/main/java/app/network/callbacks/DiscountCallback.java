package app.network.callbacks;

import com.app.nebby_user.modal.Success;

/**
 * Forwards a discount reply to fetchDiscount and a failure to fetchDiscountError on the holder's
 * view.
 */
public class DiscountCallback implements u.Callback<Success> {
    public final BidReviewsRepository holder;

    public DiscountCallback(BidReviewsRepository holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(u.Call<Success> call, u.Response<Success> response) {
        holder.view.fetchDiscount(response);
    }

    @Override
    public void onFailure(u.Call<Success> call, Throwable t) {
        holder.view.fetchDiscountError(t);
    }
}
