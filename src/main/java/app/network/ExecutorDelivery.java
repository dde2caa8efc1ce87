/*
 * Hands finished requests their results on the thread of a given Android Handler. postResponse
 * marks the request delivered, then passes a ResponseDeliveryTask to an Executor whose execute
 * simply calls handler.post, so the task's run happens later on that Handler's thread.
 */
package app.network;

import android.os.Handler;

import java.util.concurrent.Executor;

public class ExecutorDelivery implements ResponseDelivery {

    public static class ResponseDeliveryTask implements Runnable{

        public final Request<?> request;

        public final Response<?> response;

        public final Runnable callback;


        @Override
        public void run() {
            // A request cancelled after its response arrived is finished here and gets no result,
            // no error and no callback.
            if (this.request.isCanceled()) {
                this.request.finish("canceled-at-delivery");
                return;
            }
            // A null error means success, so exactly one of the two deliver methods runs.
            if (this.response.error == null) {
                this.request.deliverResponse(this.response.result);
            }
            else {
                this.request.deliverError(this.response.error);
            }
            // An intermediate response leaves the request open for a later final response; only a
            // non-intermediate response finishes it.
            if (this.response.intermediate) {
                this.request.addMarker("intermediate-response");
            } else {
                this.request.finish("done");
            }
            if (this.callback != null) {
                this.callback.run();
            }
        }

        public ResponseDeliveryTask(Request<?> request, Response<?> response, Runnable callback) {
            this.request = request;
            this.response = response;
            this.callback = callback;
        }
    }



    public final Executor executor;

    public void postResponse(Request<?> request, Response<?> response) {
        request.markDelivered();
        request.addMarker("post-response");
        // No callback is attached on this path, so the task's callback step is skipped.
        this.executor.execute(new ResponseDeliveryTask(request, response, null));
    }


    public ExecutorDelivery(final Handler handler) {
        this.executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }
}
