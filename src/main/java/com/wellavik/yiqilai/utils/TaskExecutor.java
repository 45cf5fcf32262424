/*
 * Runs a TaskCallback's compute on a background pool and posts the outcome to the main thread.
 * onSuccess gets the result; onFailure follows an exception or a cancellation, and cancellation
 * also calls onCancel directly. The pool is a static field shared by all instances, and each
 * constructor shuts down any pool already there, stopping earlier tasks. execute returns the
 * FutureTask so the caller can cancel it.
 */
package com.wellavik.yiqilai.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class TaskExecutor {
    private static final String TAG = TaskExecutor.class.getSimpleName();

    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static ExecutorService executor;

    public TaskExecutor() {
        this(null);
    }


    public TaskExecutor(final ExecutorService executor) {
        if (TaskExecutor.executor != null) {
            shutdown();
        }
        if (executor == null) {
            TaskExecutor.executor = Executors.newCachedThreadPool();
        } else {
            TaskExecutor.executor = executor;
        }
    }

    public static synchronized void shutdown() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        executor = null;
    }

    public <T> FutureTask<T> execute(final TaskCallback<T> callback) {
        Callable<T> task = new Callable<T>() {
            @Override
            public T call() throws Exception {
                // onSuccess is posted only when compute returns normally, because an exception
                // skips postResult.
                return postResult(callback, callback.compute());
            }
        };
        FutureTask<T> future = new FutureTask<T>(task) {
            @Override
            protected void done() {
                // done runs after the task has finished, so get returns at once. It rethrows the
                // task's outcome, and the catch blocks below choose the callback path from that
                // exception.
                try {
                    get();
                } catch (InterruptedException e) {
                    callback.onCancel();
                    postFailure(callback);
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    Log.e(TAG, e.getMessage());
                    e.printStackTrace();
                    // compute() threw: onFailure follows on the main thread, and the pool thread goes on.
                    postFailure(callback);
                } catch (CancellationException e) {
                    e.printStackTrace();
                    // onCancel runs here, on the thread that cancelled the future, while onFailure
                    // is posted to the main thread.
                    callback.onCancel();
                    postFailure(callback);
                    e.printStackTrace();
                }
            }
        };
        // After the static shutdown clears the pool, a new TaskExecutor must be created before
        // execute is called again.
        executor.execute(future);
        return future;
    }

    private <T> T postResult(final TaskCallback<T> callback, final T result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
        return result;
    }

    private void postFailure(final TaskCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure();
            }
        });
    }

    public static abstract class TaskCallback<T> {
        protected void onSuccess(T result) {}

        protected void onFailure() {}

        protected void onCancel() {}

        protected abstract T compute();
    }
}
