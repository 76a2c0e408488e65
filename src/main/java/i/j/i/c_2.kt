package i.j.i

import i.j.j.a.Results
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Continuation bound to a context that invokes [k] with the receiver [l] on its first
 * resumption and hands back the result on the second one.
 */
class c_2(
    @JvmField val i_3: Continuation<Any?>?,
    @JvmField val j: CoroutineContext?,
    completion: Continuation<Any?>?,
    context: CoroutineContext?,
    @JvmField val k: ((Any?, Any?) -> Any?)?,
    @JvmField val l: Any?
) : i.j.j.a.c_2(completion, context) {
    @JvmField
    var h: Int = 0

    /**
     * The counter h moves 0 to 1 to 2: the first call runs k with l, the second returns its value,
     * and any later call throws.
     */
    override fun g(result: Any?): Any? {
        var value = result
        val h = this.h
        if (h != 0) {
            if (h != 1) {
                throw IllegalStateException("This coroutine had already completed".toString())
            }
            this.h = 2
            Results.throwOnFailure(value)
        } else {
            this.h = 1
            Results.throwOnFailure(value)
            value = k!!.invoke(l, this)
        }
        return value
    }
}
