/*
 * Checks two run-once continuations with a shared block that records its receiver and returns
 * COROUTINE_SUSPENDED. The receivers list shows whether the block ran, and outcomes shows what the
 * completion received. Both continuations are driven by resumeThrice, whose second and third
 * resumes go to the completion rather than the block.
 */
package i.j.i

import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume

class RunOnceContinuationTest {
    private val outcomes = mutableListOf<Result<Any?>>()
    private val completion = Continuation<Any?>(EmptyCoroutineContext) { outcomes += it }
    private val receivers = mutableListOf<Any?>()
    private val block: (Any?, Any?) -> Any? = { receiver, _ ->
        receivers += receiver
        COROUTINE_SUSPENDED
    }

    /** The block runs on the first resume, the value comes back on the second, and a third fails. */
    private fun resumeThrice(continuation: Continuation<Any?>) {
        continuation.resume(Unit)
        assertEquals(listOf("receiver"), receivers)
        assertTrue(outcomes.isEmpty())
        continuation.resume(42)
        assertEquals(listOf(Result.success(42)), outcomes)
        continuation.resume(0)
        assertTrue(outcomes[1].exceptionOrNull() is IllegalStateException)
        assertEquals(listOf("receiver"), receivers)
    }

    @Test
    fun restrictedContinuationRunsItsBlockOnce() = resumeThrice(RestrictedRunOnceContinuation(null, completion, block, "receiver"))

    @Test
    fun contextBoundContinuationRunsItsBlockOnceInItsContext() {
        val context = Job()
        val continuation = RunOnceContinuation(null, null, completion, context, block, "receiver")
        // The continuation reports the very Job it was given as its context.
        assertSame(context, continuation.context)
        resumeThrice(continuation)
    }
}
