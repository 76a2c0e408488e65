package i.j.i

import i.j.d_2
import i.j.j.a.g_2
import i.l.a.p

/**
 * Restricted continuation that invokes [h] with the receiver [i_3] on its first resumption
 * and hands back the result on the second one.
 */
class b_2(
    @JvmField val g: d_2<Any?>?,
    completion: d_2<Any?>?,
    @JvmField val h: p<Any?, Any?, Any?>?,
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
            e.b.b.b.a.h0(value)
        } else {
            this.f = 1
            e.b.b.b.a.h0(value)
            value = (h as p<Any?, Any?, Any?>).c(i_3, this)
        }
        return value
    }
}
