// Stand-in for kotlin's RestrictedContinuationImpl, which Kotlin code outside kotlin-stdlib can't
// subclass: invokeSuspend(result) is the body.
package i.j.j.a

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class RestrictedContinuationImpl(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    /** Runs the body and resumes the completion with its outcome, unless the body suspended. */
    override fun resumeWith(result: Result<Any?>) {
        // Unlike kotlin's, a failure skips the body and goes straight to completion.
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion!!.resumeWith(outcome)
    }
}
