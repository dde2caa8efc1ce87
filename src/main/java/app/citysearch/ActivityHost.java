/*
 * Empty interface that types HomePresenter's homeView, which UserFetchCallback casts to
 * HomeActivity.
 */
package app.citysearch;

public interface ActivityHost {
}
