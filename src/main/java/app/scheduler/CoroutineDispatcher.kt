/*
 * Lets a dispatcher sit in a coroutine context under the ContinuationInterceptor key, so every
 * continuation created in that context is wrapped and each resume goes through dispatch.
 */
package app.scheduler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Base of the dispatchers: wraps each continuation in a [DispatchedContinuation] that resumes it
 * through [dispatch].
 */
public abstract class CoroutineDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    /**
     * Subclasses decide the thread and the time at which block runs.
     */
    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)
}
