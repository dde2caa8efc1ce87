// Stand-in for the CanHub Android Image Cropper (com.canhub.cropper), which is not served at a
// version that works with androidx.core 1.6 here. Only the members the app calls are present.
package com.canhub.cropper;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView {

    /** How the crop guidelines are shown. */
    public enum Guidelines { OFF, ON_TOUCH, ON }

    /** Result of a crop: the image's Uri, or the error that stopped it. */
    public static class CropResult {
        private final Uri uriContent;
        private final Exception error;

        public CropResult(Uri uriContent, Exception error) {
            this.uriContent = uriContent;
            this.error = error;
        }

        public Uri getUriContent() {
            return uriContent;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        /** A file path for the result; a content Uri is copied into the cache dir first. */
        public String getUriFilePath(Context context, boolean uniqueName) {
            if (uriContent == null) {
                return null;
            }
            if ("file".equals(uriContent.getScheme()) || uriContent.getScheme() == null) {
                return uriContent.getPath();
            }
            String name = uniqueName ? "cropped" + System.currentTimeMillis() + ".jpg" : "cropped.jpg";
            File out = new File(context.getCacheDir(), name);
            try (InputStream in = context.getContentResolver().openInputStream(uriContent);
                 OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while (in != null && (n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
            } catch (Exception e) {
                return null;
            }
            return out.getAbsolutePath();
        }
    }
}
