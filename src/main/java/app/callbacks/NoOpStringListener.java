/*
 * Drops every line given by HttpLoggingInterceptor, so nothing is printed.
 */
package app.callbacks;

import okhttp3.logging.HttpLoggingInterceptor;

public class NoOpStringListener implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String path) { }
}
