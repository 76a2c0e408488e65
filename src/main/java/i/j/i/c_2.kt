package i.j.i

import i.j.d_2
import i.j.f_2
import i.l.a.p

/**
 * Continuation bound to a context that invokes [k] with the receiver [l] on its first
 * resumption and hands back the result on the second one.
 */
class c_2(
    @JvmField val i_3: d_2<Any?>?,
    @JvmField val j: f_2?,
    completion: d_2<Any?>?,
    context: f_2?,
    @JvmField val k: p<Any?, Any?, Any?>?,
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
            e.b.b.b.a.h0(value)
        } else {
            this.h = 1
            e.b.b.b.a.h0(value)
            value = (k as p<Any?, Any?, Any?>).c(l, this)
        }
        return value
    }
}
