package app.partner.bank;

import com.app.nebby_user.drawer.partner_register.bankdetail.BankListModel;
import com.app.nebby_user.modal.Success;

import u.x;

/**
 * Each request has one success and one failure method: bank list, account update and cheque
 * upload.
 */
public interface BankResultListener {
    void onBankListSuccess(x<BankListModel> response);

    void onBankListFailure(Throwable throwable);

    void onUpdateSuccess(x<Success> response);

    void onUpdateFailure(Throwable throwable);

    void onChequeSuccess(x<Success> response);

    void onChequeFailure(Throwable throwable);
}
