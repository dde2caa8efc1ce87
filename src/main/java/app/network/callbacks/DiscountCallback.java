/*
 * Routes a Success reply to fetchDiscount and a failure to fetchDiscountError on the
 * BidDetailCallback held by BidReviewsRepository; null bodies and error codes reach that view
 * unchecked.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.Success;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

public class DiscountCallback implements Callback<Success> {
    public final BidReviewsRepository holder;

    public DiscountCallback(BidReviewsRepository holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        holder.view.fetchDiscount(response);
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        holder.view.fetchDiscountError(t);
    }
}
