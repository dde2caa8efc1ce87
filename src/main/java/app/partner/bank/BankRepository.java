/*
 * Sends bank account requests through the user API and reports each outcome to the single
 * BankResultListener given at construction. updateBankAccount sends an IFSC code and an account
 * number. uploadBankDocuments posts a multipart form with the text fields and an optional cheque
 * image. Each method enqueues its call, so results arrive later on the listener's update or cheque
 * methods. Any HTTP reply, error codes included, goes to the success method, and only transport
 * failures go to the failure one.
 */
package app.partner.bank;

import android.net.Uri;

import com.app.nebby_user.modal.Success;

import java.io.File;

import app.network.api.ApiProvider;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankRepository {
    public ApiProvider api;
    public BankResultListener listener;

    public BankRepository(BankResultListener bankResultListener) {
        this.listener = bankResultListener;
        if (api == null) {
            api = new ApiProvider();
        }
    }

    /**
     * Passes both values to getBankDetail unchanged, and forwards the Success response to
     * onUpdateSuccess whatever its code.
     */
    public void updateBankAccount(String ifsc, String accountNo) {

        api.getUserApi()
                .getBankDetail(ifsc, accountNo)
                .enqueue(new Callback<Success>() {
                    @Override
                    public void onResponse(Call<Success> call, Response<Success> response) {
                        listener.onUpdateSuccess(response);
                    }

                    @Override
                    public void onFailure(Call<Success> call, Throwable t) {
                        listener.onUpdateFailure(t);
                    }
                });
    }

    public void uploadBankDocuments(String requestId, String uriString, String beneficiaryName, String accountNo, String ifscCode, String bankName,
                             String branchName) {


        RequestBody beneficiaryBody;
        RequestBody accountNumberBody;
        RequestBody bankNameBody;
        RequestBody ifscCodeBody;
        RequestBody branchNameBody;
        // the cheque image part is only sent when a file was picked
        MultipartBody.Part bankCheque = null;

        if (uriString != null) {
            // Only the path part of the URI is kept, so uriString must name a file on the device,
            // such as a file: URI.
            File bankChequeFile = new File(Uri.parse(uriString).getPath());
            RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), bankChequeFile);
            // The part is named bnkChq and keeps the file's own name. With no uriString it stays
            // null and is passed to addBankDetail as null.
            bankCheque = MultipartBody.Part.createFormData("bnkChq", bankChequeFile.getName(), fileReqBody);

        }

        // Every text field is built the same way with MediaType.parse("query"), and its value is passed
        // through unchanged, null included.
        beneficiaryBody = RequestBody.create(MediaType.parse("query"), beneficiaryName);
        accountNumberBody = RequestBody.create(MediaType.parse("query"), accountNo);

        ifscCodeBody = RequestBody.create(MediaType.parse("query"), ifscCode);
        bankNameBody = RequestBody.create(MediaType.parse("query"), bankName);
        branchNameBody = RequestBody.create(MediaType.parse("query"), branchName);

        api.getUserApi()
                .addBankDetail(requestId, beneficiaryBody, bankCheque, accountNumberBody, ifscCodeBody, bankNameBody, branchNameBody)
                .enqueue(new Callback<Success>() {
                    @Override
                    public void onResponse(Call<Success> call, Response<Success> response) {
                        listener.onChequeSuccess(response);
                    }

                    @Override
                    public void onFailure(Call<Success> call, Throwable t) {
                        listener.onChequeFailure(t);
                    }
                });
    }
}
