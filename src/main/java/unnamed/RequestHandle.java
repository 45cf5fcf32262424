/*
 * Gives callers one cancel method whatever started the work. The fields are final, so a handle
 * cancels only what it was built with.
 */
package unnamed;

import java.util.concurrent.Future;

import retrofit2.Call;

/**
 * 可取消的请求：包装一个 Retrofit Call 或一个后台任务 Future，没有可取消的对象时 cancel 什么也不做。
 */
public class RequestHandle {

    private final Call<?> call;

    private final Future<?> future;

    public RequestHandle() {
        this(null, null);
    }

    public RequestHandle(Call<?> call) {
        this(call, null);
    }

    public RequestHandle(Future<?> future) {
        this(null, future);
    }

    private RequestHandle(Call<?> call, Future<?> future) {
        this.call = call;
        this.future = future;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (future != null) {
            // true allows a task that is already running to be interrupted, not only one still
            // waiting in the queue.
            future.cancel(true);
        }
    }
}
