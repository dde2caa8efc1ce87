/*
 * File and image helpers with no shared state: an MD5 hex digest of a file, a shareable URI
 * reached through a chain of fallbacks, and pass-throughs to Glide's header parsing. It also has
 * small checks for arguments, media-store URIs and size limits.
 */
package app.cart;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.bumptech.glide.load.ImageHeaderParser;

import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class ImageUtils {

    /**
     * Streams the file through MD5 in 1024-byte chunks and returns lowercase hex. BigInteger drops
     * leading zeros, so a digest starting with byte 0x0f gives a string that starts with f and is
     * shorter than 32 characters.
     */
    public static final String computeFileMd5(String path) throws NoSuchAlgorithmException, IOException {
        File file = new File(path);
        InputStream inputStream = new BufferedInputStream(new FileInputStream(file), 1024);
        String hash;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int read;
            do {
                read = inputStream.read(buffer);
                if (read > 0) {
                    messageDigest.update(buffer, 0, read);
                }
            } while (read != -1);
            hash = new BigInteger(1, messageDigest.digest()).toString(16);
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                try {
                    inputStream.close();
                } catch (Throwable t2) {
                    t.addSuppressed(t2);
                }
            }
        }
        inputStream.close();
        return hash;
    }


    // Tries the file provider first, then a copy in the cache folder, then plain file URIs.
    public static final Uri getShareUri(Context context, File file) {
        // FileProvider issues a URI only when a provider with this authority is declared and its
        // paths cover the file. Otherwise it throws and the fallbacks run.
        String authority = context.getPackageName() + ".cropper.fileprovider";
        try {
            Uri uri = FileProvider.getUriForFile(context, authority, file);
            return uri;
        } catch (Exception e) {
            try {
                // Copies the file under the same name into CROP_LIB_CACHE in the internal cache,
                // replacing any earlier copy, then asks the provider again.
                File cacheFolder = new File(context.getCacheDir(), "CROP_LIB_CACHE");
                cacheFolder.mkdirs();
                File cacheLocation = new File(cacheFolder, file.getName());
                InputStream fileInputStream = null;
                OutputStream fileOutputStream = null;
                try {
                    fileInputStream = new FileInputStream(file);
                    fileOutputStream = new FileOutputStream(cacheLocation);
                    kotlin.io.ByteStreamsKt.copyTo(fileInputStream, fileOutputStream, 8 * 1024);
                    Uri uri = FileProvider.getUriForFile(context, authority, cacheLocation);
                    return uri;
                } catch (Exception copyError) {
                    // If the copy or the second lookup fails, returns a content URI built from the
                    // authority and the file name.
                    String path = "content://" + authority + "/files/my_images/";
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 26) {
                        Files.createDirectories(Paths.get(path));
                    } else {
                        File directory = new File(path);
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                    }
                    Uri parsedUri = Uri.parse(path + file.getName());
                    return parsedUri;
                } finally {
                    // An error while closing the streams here goes to the outer catch.
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                }
            } catch (Exception cacheError) {
                // Below API 29, copies the file to the external cache unless it already sits at
                // that exact path, and returns a file URI to the copy. Any failure falls through
                // to a file URI of the original.
                if (Build.VERSION.SDK_INT < 29) {
                    File externalCacheDir = context.getExternalCacheDir();
                    if (externalCacheDir != null) {
                        try {
                            File externalFile = new File(externalCacheDir, file.getName());
                            if (!externalFile.getAbsolutePath().equals(file.getAbsolutePath())) {
                                try (InputStream externalIn = new FileInputStream(file);
                                     OutputStream externalOut = new FileOutputStream(externalFile)) {
                                    kotlin.io.ByteStreamsKt.copyTo(externalIn, externalOut, 8 * 1024);
                                }
                            }
                            Uri externalUri = Uri.fromFile(externalFile);
                            return externalUri;
                        } catch (Exception e4) {
                        }
                    }
                }
                Uri fileUri = Uri.fromFile(file);
                return fileUri;
            }
        }
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Delegates to Glide's ImageHeaderParserUtils with the given parsers, stream and buffer pool.
     */
    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        return ImageHeaderParserUtils.getOrientation(list, inputStream, arrayPool);
    }

    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        return ImageHeaderParserUtils.getType(list, inputStream, arrayPool);
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Accepts up to 512 wide and 384 high inclusive, so 512x384 passes and 513x100 fails.
     * Integer.MIN_VALUE fails, but other negative values pass.
     */
    public static boolean isWithinBounds(int width, int height) {
        return (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) ? false : true;
    }
}
