package app.api.callback;

/**
 * Home list screen (HomeFragment2): receives the home containers HomeFragmentPresenter loads.
 */
public interface ListTagCallback {
    void onHomeLoaded(retrofit2.Response<com.app.nebby_user.modal.HomeContainer> response);

    void onHomeError(Throwable t);
}
