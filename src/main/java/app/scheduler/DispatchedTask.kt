package app.scheduler

import app.scheduler.support.restoreThreadContext
import app.scheduler.support.updateThreadContext
import app.scheduler.tasks.ScheduledTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal abstract class DispatchedTask<in T>(@JvmField var resumeMode: Int) : ScheduledTask() {
    /**
     * Called when this task was cancelled while it was being dispatched.
     */
    internal open fun cancelCompletedResult(takenState: Any?, cause: Throwable): Unit {}

    /**
     * Takes the state that this task's continuation is resumed with.
     */
    internal abstract fun takeState(): Any?

    /**
     * Returns the continuation this task resumes; it is expected to be a [DispatchedContinuation].
     */
    internal abstract fun getDelegate(): Continuation<T>

    /**
     * Unboxes the value of a successfully completed state.
     */
    internal open fun <T> getSuccessfulResult(state: Any?): T = state as T

    override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            // A delegate of any other type makes this cast throw; the catch below reports it as a
            // fatal exception.
            val delegate = getDelegate() as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            val state = takeState() // NOTE: Must take state in any case, even if cancelled
            val oldValue = updateThreadContext(context, delegate.countOrElement)
            try {
                val exception = (state as? CompletedExceptionally)?.cause
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation, otherwise the original exception
                 * will be silently lost.
                 */
                val job = if (isCancellableMode(resumeMode)) context[Job] else null
                // Only a cancellable resume mode looks up the Job. An inactive job turns a
                // successful state into its cancellation exception, and cancelCompletedResult sees
                // the taken state first.
                if (exception == null && job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    cancelCompletedResult(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            } finally {
                // Restored in finally so the thread context is put back even when resuming the
                // continuation throws.
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            // Reported as a fatal error below.
            fatalException = e
        } finally {
            // afterTask runs on every exit. runCatching keeps its failure from replacing one
            // caught above, and both are passed on together.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        // When both fail, the afterTask failure is attached as suppressed, so neither is lost.
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        // Non-null here: the early return leaves at least one of the two set.
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!)
        handleCoroutineException(getDelegate().context, reason)
    }
}
