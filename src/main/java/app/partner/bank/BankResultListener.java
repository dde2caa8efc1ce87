/*
 * Receives the results of BankRepository's calls as success and failure pairs for the bank list,
 * the account update and the cheque upload.
 */
package app.partner.bank;

import com.app.nebby_user.drawer.partner_register.bankdetail.BankListModel;
import com.app.nebby_user.modal.Success;

import retrofit2.Response;

public interface BankResultListener {
    void onBankListSuccess(Response<BankListModel> response);

    void onBankListFailure(Throwable throwable);

    void onUpdateSuccess(Response<Success> response);

    void onUpdateFailure(Throwable throwable);

    void onChequeSuccess(Response<Success> response);

    void onChequeFailure(Throwable throwable);
}
