package app.partner.gst;

import android.net.Uri;

import app.network.api.ApiProvider;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds the view, which callbacks cast to GSTActivity, and builds a new ApiProvider for each
 * presenter.
 */
public class GstPresenter {

    public ApiProvider apiProvider;
    public GstView view;

    public GstPresenter(GstView view) {
        this.view = view;
        apiProvider = new ApiProvider();
    }

    /**
     * Posts the GST number with the certificate image. A null imageUri (certificate already on
     * record) sends the number alone. The reply goes to GstDetailsCallback.
     */
    public void gstDetailsPost(String token, String id, String gstNo, String imageUri) {
        MultipartBody.Part image = null;
        if (imageUri != null) {
            File file = new File(Uri.parse(imageUri).getPath());
            RequestBody fileBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            image = MultipartBody.Part.createFormData("gstImg", file.getName(), fileBody);
        }
        apiProvider.getUserApi().addGstProfile(token, RequestBody.create(id, MediaType.parse("query")),
                RequestBody.create(gstNo, MediaType.parse("query")), image).enqueue(new GstDetailsCallback(this));
    }

    /**
     * Loads the stored GST details; the reply goes to GstDetailsRenderCallback.
     */
    public void gstDetailsRender(String token, String id) {
        apiProvider.getUserApi().getGst(token, id).enqueue(new GstDetailsRenderCallback(this));
    }

}
