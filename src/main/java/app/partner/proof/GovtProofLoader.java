/*
 * Sends a partner's government-id requests through the user API and reports every outcome to one
 * ProofListener. Fetch replies come back through an inline callback, submission through
 * ProofSubmitCallback, and the image upload through ProofStatusCallback. Each callback reads the
 * listener from this loader when its call completes, so replacing the listener field also
 * redirects calls still in flight.
 */
package app.partner.proof;

import android.net.Uri;

import com.app.nebby_user.modal.GovtIdRequest;
import com.app.nebby_user.modal.GovtProof;

import java.io.File;

import app.network.api.ApiProvider;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GovtProofLoader {
    public ProofListener listener;

    public ApiProvider apiClient;

    public GovtProofLoader(ProofListener listener) {
        this.listener = listener;

        // No initializer sets apiClient, so each loader builds its own ApiProvider.
        if (apiClient == null) {
            apiClient = new ApiProvider();
        }
    }

    public void fetchProof(String token, String userID) {
        // Any reply, whatever its status, and any network failure both reach the listener; the
        // response is not checked here.
        apiClient.getUserApi().getGovtId(token, userID)
                .enqueue(new Callback<GovtProof>() {
                    @Override
                    public void onResponse(Call<GovtProof> call, Response<GovtProof> response) {
                        listener.onProofLoaded(response);
                    }

                    @Override
                    public void onFailure(Call<GovtProof> call, Throwable t) {
                        listener.onLoadFailure(t);
                    }
                });
    }

    /**
     * Sends the partner details; the reply goes to onSubmitResponse.
     */
    public void submitProof(String token, GovtIdRequest request, int userID) {
        apiClient.getUserApi().addGovtId(token, request).enqueue(new ProofSubmitCallback(this));
    }

    /**
     * Uploads the profile picture from its local Uri as "profileImg"; an empty Uri sends only the
     * id. The reply goes to onStatusResponse.
     */
    public void updateGovtIdSts(String token, String imageUri, String userID) {
        MultipartBody.Part imagePart = null;
        if (imageUri != null && imageUri.length() != 0) {
            // Only the Uri's path part is kept, so the Uri must point at a local file for the
            // upload body to be read.
            File file = new File(Uri.parse(imageUri).getPath());
            RequestBody fileBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            imagePart = MultipartBody.Part.createFormData("profileImg", file.getName(), fileBody);
        }
        // Both a reply and a failure reach the listener through ProofStatusCallback. A failure
        // uses onLoadFailure, the same method a failed fetchProof uses.
        apiClient.getUserApi().uploadImage(token, RequestBody.create(userID, MediaType.parse("query")), imagePart)
                .enqueue(new ProofStatusCallback(this));
    }
}
