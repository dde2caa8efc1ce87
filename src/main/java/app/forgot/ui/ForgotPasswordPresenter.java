/*
 * Holds the view and API provider that forgot-password callbacks read; both start null.
 */
package app.forgot.ui;

import app.network.api.ApiProvider;

public final class ForgotPasswordPresenter {
    public ForgotPasswordView view;
    public ApiProvider repository;
}
