// Stand-in for kotlin's RestrictedContinuationImpl (minified): g(result) is the body.
package i.j.j.a

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class g_2(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    abstract fun g(result: Any?): Any?

    /** Runs the body and resumes the completion with its outcome, unless the body suspended. */
    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { g(result.getOrThrow()) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion!!.resumeWith(outcome)
    }
}
