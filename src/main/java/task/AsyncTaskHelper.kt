/*
 * Runs each task on a shared cached thread pool and posts its outcome to the main thread. create
 * and submit both wrap a task in a Runner, and execute, subscribe and start all do the same thing.
 * A ProgressCallback, if set, is shown on the calling thread before the task starts. It is hidden
 * on the main thread when the task ends, even if the result is then dropped.
 */
package task

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalvotra.base.business.BusinessException
import java.util.concurrent.Executors

/**
 * Runs a task off the main thread and hands its result or error to a callback on the main
 * thread. With a LifecycleOwner, a result that arrives after the owner is destroyed is dropped.
 */
object AsyncTaskHelper {
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun interface AsyncTask2<T> {
        @Throws(Exception::class)
        fun doInBackground(): T
    }

    interface Task<T> : AsyncTask2<T>

    abstract class BackgroundTask<T> : AsyncTask2<T>

    interface TaskCallback<T> {
        fun onSuccess(result: T)

        fun onError(e: BusinessException)
    }

    /** Shown while the task runs. */
    interface ProgressCallback {
        fun showProgress()

        fun hideProgress()
    }

    @JvmStatic
    fun <T> create(task: AsyncTask2<T>): Runner<T> = Runner(task)

    @JvmStatic
    fun <T> submit(task: AsyncTask2<T>): Runner<T> = Runner(task)

    class Runner<T> internal constructor(private val task: AsyncTask2<T>) {
        private var progress: ProgressCallback? = null

        fun setCallback(progress: ProgressCallback?): Runner<T> {
            this.progress = progress
            return this
        }

        fun execute(owner: LifecycleOwner?, callback: TaskCallback<T>?) {
            progress?.showProgress()
            executor.execute {
                val outcome: Result<T> = try {
                    Result.success(task.doInBackground())
                } catch (e: BusinessException) {
                    Result.failure(e)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result.failure(BusinessException(1))
                }
                mainHandler.post {
                    progress?.hideProgress()
                    // A null owner never drops a result; a null callback drops it after progress
                    // is hidden.
                    if (callback == null || owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                        return@post
                    }
                    // The cast holds because every failure above is built from a
                    // BusinessException.
                    outcome.fold({ callback.onSuccess(it) }, { callback.onError(it as BusinessException) })
                }
            }
        }

        fun subscribe(owner: LifecycleOwner?, callback: TaskCallback<T>?) = execute(owner, callback)

        fun start(owner: LifecycleOwner?, callback: TaskCallback<T>?) = execute(owner, callback)
    }
}
