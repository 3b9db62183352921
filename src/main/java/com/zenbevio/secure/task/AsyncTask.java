/*
 * Runs doInBackground on a pool thread and hands its result and progress back to the thread that
 * owns the shared handler, where finish calls onPostExecute or, after cancel, onCancelled. Each
 * task owns a worker Callable wrapped in a FutureTask; executeOnExecutor stores the parameters in
 * the worker and gives the future to an executor. By default execute2 uses SERIAL_EXECUTOR, which
 * queues tasks and passes them to THREAD_POOL_EXECUTOR one at a time. A task goes from PENDING to
 * RUNNING to FINISHED and can be run only once.
 */
package com.zenbevio.secure.task;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTask
{

    /**
     * 任务中间结果包裹类
     */
    private static class TaskResult
    {
        final Object data[];
        final AsyncTask task;

        TaskResult(AsyncTask task, Object... data)
        {
            this.task = task;
            this.data = data;
        }
    }

    private static abstract class WorkerCallable
        implements Callable
    {
        Object params[];

        WorkerCallable()
        {
        }
    }

    private static class InternalHandler extends Handler
    {

        @Override
        public void handleMessage(Message message)
        {
            TaskResult result = (TaskResult)message.obj;
            // what 1 carries a finished result in data[0]; what 2 passes the whole data array on
            // as progress values.
            switch(message.what)
            {
            case 1:
                result.task.finish(result.data[0]);
                break;

            case 2:
                result.task.onProgressUpdate(result.data);
                break;
            }
        }

    }

    public static enum Status
    {
        PENDING,RUNNING,FINISHED;
    }

    private static class SerialExecutor
        implements Executor
    {

        Runnable active;
        final TaskQueue tasks = new TaskQueue();

        /**
         * Called from execute and after each run; it takes the oldest waiting runnable, or leaves
         * active null when the queue is empty so the next execute starts work at once.
         */
        protected synchronized void scheduleNext()
        {
            if((active = (Runnable)tasks.poll()) != null)
            {
                THREAD_POOL_EXECUTOR.execute(active);
            }
        }

        @Override
        public synchronized void execute(Runnable runnable)
        {
            // The wrapper calls scheduleNext in a finally block, so the next task starts only
            // after this one ends, even if it throws.
            tasks.offer(new SerialRunnable(this, runnable));
            if(active == null)
            {
                scheduleNext();
            }
        }
    }

    private static final ThreadFactory threadFactory = new TaskThreadFactory();
    /**
     * Holds up to 10 waiting runnables; the pool grows past its 5 core threads only once this
     * queue is full, up to 128 threads, and rejects work with RejectedExecutionException beyond
     * that.
     */
    private static final BlockingQueue workQueue = new LinkedBlockingQueue(10);
    public static final Executor THREAD_POOL_EXECUTOR;
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that initialises
     * AsyncTask; that thread must have one, and finish and onProgressUpdate run there.
     */
    private static final InternalHandler internalHandler = new InternalHandler();
    private static volatile Executor defaultExecutor;
    private final WorkerCallable worker;
    private final FutureTask future;
    private volatile Status status;
    private final AtomicBoolean cancelled;
    final AtomicBoolean taskInvoked;

    public AsyncTask()
    {
        status = Status.PENDING;
        cancelled = new AtomicBoolean();
        taskInvoked = new AtomicBoolean();
        worker = new TaskWorker(this);
        future = new TaskFuture(this, worker);
    }

    private void postResultIfNotInvoked(Object result)
    {
        // Once the worker has started it posts its own result, so this posts only for a task whose
        // worker never ran, and each task delivers one result.
        if(!taskInvoked.get())
        {
            postResult(result);
        }
    }

    final Object postResult(Object result)
    {
        Message message = internalHandler.obtainMessage(1, new TaskResult(this, new Object[] {
            result
        }));
        message.sendToTarget();
        // The value is returned so the worker's call gives the same value as the future's result.
        return result;
    }

    private void finish(Object result)
    {
        if(isCancelled())
        {
            onCancelled(result);
        } else
        {
            onPostExecute(result);
        }
        // Status becomes FINISHED only after the callback, so code inside onPostExecute or
        // onCancelled still sees RUNNING.
        status = Status.FINISHED;
    }

    public final AsyncTask executeOnExecutor(Executor executor, Object... params)
    {
        if(status != Status.PENDING)
        {
            switch(status)
            {
            case RUNNING:
                throw new IllegalStateException("Cannot execute task: the task is already running.");

            case FINISHED:
                throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");

            default:
                break;
            }
        }
        status = Status.RUNNING;
        // onPreExecute runs on the calling thread before the future is queued, and params are
        // stored in the worker before executor.execute so the pool thread can read them.
        onPreExecute();
        worker.params = params;
        executor.execute(future);
        return this;
    }

    protected abstract Object doInBackground(Object... params);

    protected void onCancelled(Object result)
    {
        onTaskCancelled();
    }

    protected void onPostExecute(Object result)
    {
    }

    protected void onProgressUpdate(Object... values)
    {
    }

    protected void onPreExecute()
    {
    }

    protected void onTaskCancelled()
    {
    }

    public final boolean cancel(boolean mayInterruptIfRunning)
    {
        // The flag is set before the future is cancelled, so finish sends any result, even one
        // that doInBackground still completes, to onCancelled.
        cancelled.set(true);
        return future.cancel(mayInterruptIfRunning);
    }

    public final AsyncTask execute2(Object... params)
    {
        return executeOnExecutor(defaultExecutor, params);
    }

    public final boolean isCancelled()
    {
        return cancelled.get();
    }

    /**
     * Runs after the static fields above it are initialised, so workQueue and threadFactory
     * already exist; SerialExecutor reads THREAD_POOL_EXECUTOR only when it schedules, which is
     * after this block.
     */
    static
    {
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, workQueue, threadFactory);
        defaultExecutor = SERIAL_EXECUTOR;
    }

    /**
     * Pending runnables of the serial executor, oldest first.
     */
    private static class TaskQueue extends java.util.ArrayDeque<Runnable>
    {
    }

    /**
     * Runs one task of the serial executor, then lets the executor start the next one.
     */
    private static class SerialRunnable
        implements Runnable
    {
        final SerialExecutor executor;
        final Runnable runnable;

        SerialRunnable(SerialExecutor executor, Runnable runnable)
        {
            this.executor = executor;
            this.runnable = runnable;
        }

        @Override
        public void run()
        {
            try
            {
                runnable.run();
            } finally
            {
                executor.scheduleNext();
            }
        }
    }

    /**
     * Names the pool threads "AsyncTask #1", "AsyncTask #2" and so on.
     */
    private static class TaskThreadFactory
        implements ThreadFactory
    {
        private final java.util.concurrent.atomic.AtomicInteger count = new java.util.concurrent.atomic.AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable)
        {
            return new Thread(runnable, "AsyncTask #" + count.getAndIncrement());
        }
    }

    /**
     * The worker: marks the task as invoked, runs doInBackground in the background and posts its
     * result.
     */
    private static class TaskWorker extends WorkerCallable
    {
        final AsyncTask task;

        TaskWorker(AsyncTask task)
        {
            this.task = task;
        }

        @Override
        public Object call() throws Exception
        {
            task.taskInvoked.set(true);
            // Lowers the pool thread's priority so background work competes less with the UI
            // thread.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            return task.postResult(task.doInBackground(params));
        }
    }

    /**
     * The future around the worker. A task cancelled before its worker ran still posts a (null)
     * result, so finish always runs.
     */
    private static class TaskFuture extends FutureTask
    {
        final AsyncTask task;

        TaskFuture(AsyncTask task, Callable callable)
        {
            super(callable);
            this.task = task;
        }

        @Override
        protected void done()
        {
            try
            {
                task.postResultIfNotInvoked(get());
            } catch(InterruptedException interruptedexception)
            {
                android.util.Log.w("AsyncTask", interruptedexception);
            } catch(java.util.concurrent.ExecutionException executionexception)
            {
                // Thrown on the pool thread that completed the future, with the exception from
                // doInBackground as the cause.
                throw new RuntimeException("An error occured while executing doInBackground()", executionexception.getCause());
            } catch(java.util.concurrent.CancellationException cancellationexception)
            {
                task.postResultIfNotInvoked(null);
            }
        }
    }
}
