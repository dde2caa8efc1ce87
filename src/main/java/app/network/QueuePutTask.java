/*
 * A Runnable that, when run, puts one request onto the queue held by the given RequestQueue.
 */
package app.network;

@SuppressWarnings(value = "rawtypes")
public class QueuePutTask implements Runnable{


    public final RequestQueue cache;
    public final Request request;

    @Override
    public void run() {
        try {
            cache.queue.put(this.request);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so code further up the running thread still sees the
            // interruption.
            Thread.currentThread().interrupt();
        }
    }

    public QueuePutTask(RequestQueue cache, Request request) {
        this.cache = cache;
        this.request = request;
    }
}
