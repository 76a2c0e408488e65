/*
 * Finds a context's ThreadContextElement and applies or undoes its thread-local state around a
 * resume.
 */
package app.scheduler.support

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/** kotlin's ArrayDeque serves as the event loop's queue. */
internal typealias RingBuffer<T> = ArrayDeque<T>

/** The context's [ThreadContextElement], if any. */
@Suppress("UNCHECKED_CAST")
internal fun threadContextElement(context: CoroutineContext): ThreadContextElement<Any?>? =
    context.fold(null) { found: ThreadContextElement<Any?>?, element -> found ?: element as? ThreadContextElement<Any?> }

/**
 * Only a ThreadContextElement passed as countOrElement is applied; anything else, null included,
 * changes nothing and returns null. The value returned is the oldState to pass to
 * restoreThreadContext afterwards.
 */
@Suppress("UNCHECKED_CAST")
internal fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? =
    (countOrElement as? ThreadContextElement<Any?>)?.updateThreadContext(context)

/**
 * Looks the element up again in context rather than taking it as an argument, and does nothing if
 * the context has none.
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    threadContextElement(context)?.restoreThreadContext(context, oldState)
}
