/*
 * Adapts a two-argument block to a continuation built on ContinuationImpl with an explicit
 * context. invokeSuspend passes this continuation as the block's second argument, so a later
 * resume of that work comes back here and is returned; the stored completion context and probe
 * continuation play no part in this.
 */
package i.j.i

import i.j.j.a.ContinuationImpl
import i.j.j.a.Results
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Continuation bound to a context that invokes [block] with the [receiver] on its first
 * resumption and hands back the result on the second one.
 */
class RunOnceContinuation(
    @JvmField val probeCompletion: Continuation<Any?>?,
    @JvmField val completionContext: CoroutineContext?,
    completion: Continuation<Any?>?,
    context: CoroutineContext?,
    @JvmField val block: ((Any?, Any?) -> Any?)?,
    @JvmField val receiver: Any?
) : ContinuationImpl(completion, context) {
    /**
     * Read into a local at the start of each call, so the branch depends on the state the call
     * entered with.
     */
    @JvmField
    var label: Int = 0

    /**
     * The counter label moves 0 to 1 to 2: the first call runs block with receiver, the second
     * returns its value, and any later call throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val label = this.label
        // Trace: the first resume finds 0, sets 1 and runs block; resuming with block's value sets
        // 2 and returns it; any further resume finds 2 and throws.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed".toString())
            }
            this.label = 2
            Results.throwOnFailure(value)
        } else {
            // Set before block runs, so a resume that happens during block finds 1 and returns
            // rather than running block a second time.
            this.label = 1
            Results.throwOnFailure(value)
            // block must be set by the first resume; a null block throws NullPointerException
            // here.
            value = block!!.invoke(receiver, this)
        }
        // On the first call this is whatever block returned; on the second call it is the value
        // the continuation was resumed with.
        return value
    }
}
