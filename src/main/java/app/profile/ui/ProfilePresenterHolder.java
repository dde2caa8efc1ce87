/*
 * Mutable pair of a save view and an ApiProvider, read by ProfileSaveCallback.
 */
package app.profile.ui;

import app.network.api.ApiProvider;

public final class ProfilePresenterHolder {
    public ProfileSaveView view;
    public ApiProvider presenter;
}
