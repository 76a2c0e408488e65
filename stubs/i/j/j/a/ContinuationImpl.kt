// Stand-in for kotlin's ContinuationImpl, which Kotlin code outside kotlin-stdlib can't subclass:
// a RestrictedContinuationImpl bound to the given context.
package i.j.j.a

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Unlike kotlin's, lacks intercepted() and interceptor release.
 */
abstract class ContinuationImpl(completion: Continuation<Any?>?, private val boundContext: CoroutineContext?) :
    RestrictedContinuationImpl(completion) {
    override val context: CoroutineContext
        get() = boundContext!!
}
