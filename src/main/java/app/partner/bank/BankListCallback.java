package app.partner.bank;

import com.app.nebby_user.drawer.partner_register.bankdetail.BankListModel;

import u.b;
import u.d_2;
import u.x;

/**
 * Forwards bank list results to repository.listener, which is read when each result arrives rather
 * than at construction.
 */
public class BankListCallback implements d_2<BankListModel> {
    public final BankRepository repository;

    public BankListCallback(BankRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(b<BankListModel> call, x<BankListModel> response) {
        repository.listener.onBankListSuccess(response);
    }

    @Override
    public void onFailure(b<BankListModel> call, Throwable t) {
        repository.listener.onBankListFailure(t);
    }
}
