/*
 * Dispatches coroutine resumes by posting them to an Android Handler, so they run on that
 * handler's looper thread.
 */
package app.scheduler.mainthread

import android.os.Handler
import app.scheduler.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

public abstract class HandlerDispatcher : CoroutineDispatcher()

/** Dispatches by posting to [handler]. */
internal class HandlerContext(private val handler: Handler, name: String?, invokeImmediately: Boolean) : HandlerDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // post always queues the block behind pending messages, even when the caller is already on
        // the handler's thread; context is ignored.
        handler.post(block)
    }
}
