package i.j.i

import i.j.j.a.Results
import i.j.j.a.g_2
import kotlin.coroutines.Continuation

/**
 * Restricted continuation that invokes [h] with the receiver [i_3] on its first resumption
 * and hands back the result on the second one.
 */
class b_2(
    @JvmField val g: Continuation<Any?>?,
    completion: Continuation<Any?>?,
    @JvmField val h: ((Any?, Any?) -> Any?)?,
    @JvmField val i_3: Any?
) : g_2(completion) {
    @JvmField
    var f: Int = 0

    /**
     * State in f: 0 runs h once, 1 returns the resumed value, and anything else throws, so the
     * result is returned at most once.
     */
    override fun g(result: Any?): Any? {
        var value = result
        val f = this.f
        if (f != 0) {
            if (f != 1) {
                throw IllegalStateException("This coroutine had already completed".toString())
            }
            this.f = 2
            Results.throwOnFailure(value)
        } else {
            this.f = 1
            Results.throwOnFailure(value)
            value = h!!.invoke(i_3, this)
        }
        return value
    }
}
