/*
 * Adapts a two-argument block to a continuation built on RestrictedContinuationImpl, with no
 * context of its own. invokeSuspend passes this continuation as the block's second argument, so a
 * later resume of that work comes back here and is returned.
 */
package i.j.i

import i.j.j.a.Results
import i.j.j.a.RestrictedContinuationImpl
import kotlin.coroutines.Continuation

/**
 * Restricted continuation that invokes [block] with the [receiver] on its first resumption
 * and hands back the result on the second one.
 */
class RestrictedRunOnceContinuation(
    @JvmField val probeCompletion: Continuation<Any?>?,
    completion: Continuation<Any?>?,
    @JvmField val block: ((Any?, Any?) -> Any?)?,
    @JvmField val receiver: Any?
) : RestrictedContinuationImpl(completion) {
    /**
     * Read into a local at the start of each call, so the branch depends on the state the call
     * entered with.
     */
    @JvmField
    var label: Int = 0

    /**
     * State in label: 0 runs block once, 1 returns the resumed value, and anything else throws, so the
     * result is returned at most once.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val label = this.label
        // Trace: the first resume finds 0, sets 1 and runs block; resuming with block's value sets
        // 2 and returns it; a third resume finds 2 and throws.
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
        return value
    }
}
