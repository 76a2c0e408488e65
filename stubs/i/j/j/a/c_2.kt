// Stand-in for kotlin's ContinuationImpl (minified): a g_2 bound to the given context.
package i.j.j.a

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class c_2(completion: Continuation<Any?>?, private val boundContext: CoroutineContext?) : g_2(completion) {
    override val context: CoroutineContext
        get() = boundContext!!
}
