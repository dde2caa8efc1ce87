package app.partner.bank;

import android.net.Uri;

import com.app.nebby_user.modal.Success;

import java.io.File;

import app.network.api.ApiProvider;
import r.c0;
import r.d0;
import r.k0;
import u.b;
import u.d_2;
import u.x;

/**
 * Sends bank requests through ApiProvider and hands every result, success or failure, to the
 * single BankResultListener.
 */
public class BankRepository {
    public ApiProvider api;
    public BankResultListener listener;

    public BankRepository(BankResultListener bankResultListener) {
        this.listener = bankResultListener;
        // No initializer sets api, so it is always null here and each repository builds its own
        // ApiProvider.
        if (api == null) {
            api = new ApiProvider();
        }
    }

    /**
     * The reply goes to onUpdateSuccess unchecked, and any thrown failure goes to onUpdateFailure.
     */
    public void updateBankAccount(String ifsc, String accountNo) {

        api.getUserApi()
                .postBankAccount(ifsc, accountNo)
                .H(new d_2<Success>() {
                    @Override
                    public void onResponse(b<Success> call, x<Success> response) {
                        listener.onUpdateSuccess(response);
                    }

                    @Override
                    public void onFailure(b<Success> call, Throwable t) {
                        listener.onUpdateFailure(t);
                    }
                });
    }

    public void uploadBankDocuments(String requestId, String uriString, String beneficiaryName, String accountNo, String ifscCode, String bankName,
                             String branchName) {


        k0 beneficiaryBody;
        k0 accountNumberBody;
        k0 bankNameBody;
        k0 ifscCodeBody;
        k0 branchNameBody;
        // the cheque image part is only sent when a file was picked
        d0.c bankCheque = null;

        // A null uriString sends the request with bankCheque still null.
        if (uriString != null) {
            // Only the URI's path is kept, so uriString is expected to name a file on the device.
            File bankChequeFile = new File(Uri.parse(uriString).getPath());
            k0 fileReqBody = k0.c(c0.c("multipart/form-data"), bankChequeFile);
            // The part is sent under the name "bnkChq" with the file's own name.
            bankCheque = d0.c.a("bnkChq", bankChequeFile.getName(), fileReqBody);

        }

        // Every text field is built the same way with c0.c("query"), and its value is passed
        // through unchanged, null included.
        beneficiaryBody = k0.d(c0.c("query"), beneficiaryName);
        accountNumberBody = k0.d(c0.c("query"), accountNo);

        ifscCodeBody = k0.d(c0.c("query"), ifscCode);
        bankNameBody = k0.d(c0.c("query"), bankName);
        branchNameBody = k0.d(c0.c("query"), branchName);

        api.getUserApi()
                .postBankDocuments(requestId, beneficiaryBody, bankCheque, accountNumberBody, ifscCodeBody, bankNameBody, branchNameBody)
                .H(new d_2<Success>() {
                    @Override
                    public void onResponse(b<Success> call, x<Success> response) {
                        listener.onChequeSuccess(response);
                    }

                    @Override
                    public void onFailure(b<Success> call, Throwable t) {
                        listener.onChequeFailure(t);
                    }
                });
    }
}
