/*
 * Retrofit callback for the bank list request. Any HTTP reply, error codes included, goes to
 * onBankListSuccess, and network or conversion failures go to onBankListFailure, both through the
 * repository's listener.
 */
package app.partner.bank;

import com.app.nebby_user.drawer.partner_register.bankdetail.BankListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankListCallback implements Callback<BankListModel> {
    public final BankRepository repository;

    public BankListCallback(BankRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<BankListModel> call, Response<BankListModel> response) {
        repository.listener.onBankListSuccess(response);
    }

    @Override
    public void onFailure(Call<BankListModel> call, Throwable t) {
        repository.listener.onBankListFailure(t);
    }
}
