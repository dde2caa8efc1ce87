package app.network.callbacks;

import app.api.callback.ResultCallback;
import app.network.api.ApiProvider;

/**
 * Holds the job-completion screen and the ApiProvider its requests go through. apiClient and
 * client are the same provider; callers use either name.
 */
public class JobRepository {

    public ResultCallback view;
    public ApiProvider apiClient;
    public ApiProvider client;

    public JobRepository(ResultCallback view) {
        this.view = view;
        this.apiClient = new ApiProvider();
        this.client = this.apiClient;
    }
}
