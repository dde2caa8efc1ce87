/*
 * Retrofit callback for a job-completion request. It reaches the view through the JobRepository it
 * holds, so the screen set in that repository gets onResultSuccess for any reply and onResultError
 * for network or conversion failures.
 */
package app.network.callbacks;

import com.app.nebby_user.modal.Success;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forwards the reply to a job-completion request to the repository's view.
 */
public class JobCompleteCallback implements Callback<Success> {

    public final JobRepository repository;

    public JobCompleteCallback(JobRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(Call<Success> call, Throwable t) {
        repository.view.onResultError(t);
    }

    @Override
    public void onResponse(Call<Success> call, Response<Success> response) {
        repository.view.onResultSuccess(response);
    }
}
