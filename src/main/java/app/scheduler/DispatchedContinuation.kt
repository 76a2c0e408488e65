/*
 * Wraps a continuation so that resuming it stores the outcome and schedules a task instead of
 * resuming inline. The constant and the failure wrapper it stores are declared alongside it.
 */
package app.scheduler

import app.scheduler.support.threadContextElement
import kotlin.coroutines.Continuation

internal const val MODE_CANCELLABLE = 1

/**
 * Tests for exactly MODE_CANCELLABLE, the mode every DispatchedContinuation is built with.
 */
internal fun isCancellableMode(mode: Int) = mode == MODE_CANCELLABLE

internal class CompletedExceptionally(@JvmField val cause: Throwable)

internal class CoroutinesInternalError(message: String, cause: Throwable) : Error(message, cause)

/**
 * Resuming stores the state, a failure as [CompletedExceptionally], and hands this task to the
 * dispatcher, which runs it to resume [continuation].
 */
internal class DispatchedContinuation<in T>(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation<T>
) : DispatchedTask<T>(MODE_CANCELLABLE), Continuation<T> {
    @JvmField
    val countOrElement = threadContextElement(continuation.context)

    /**
     * Holds the last resumed outcome until takeState collects it; it is null before any resume and
     * after each take.
     */
    private var state: Any? = null

    override val context get() = continuation.context

    /**
     * Reading empties the slot, so a second take with no new resume yields null.
     */
    override fun takeState(): Any? = state.also { state = null }

    override fun getDelegate(): Continuation<T> = this

    override fun resumeWith(result: Result<T>) {
        // A success stores its value as is and Result.failure(e) stores CompletedExceptionally(e);
        // the state is stored before dispatch so it is in place whenever the task runs.
        state = result.getOrElse { CompletedExceptionally(it) }
        dispatcher.dispatch(context, this)
    }
}
