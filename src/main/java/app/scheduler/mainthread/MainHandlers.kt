/*
 * Builds a dispatcher for the main thread from an asynchronous Handler, whose messages are not
 * held back by synchronization barriers.
 */
package app.scheduler.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Dispatcher for the main thread's [Handler], or `null` if it could not be created.
 */
internal val mainContext: HandlerDispatcher? = runCatching {
    // If creating the handler throws, mainContext is null.
    HandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
}.getOrNull()

public fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, the static createAsync factory is called by reflection.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                // Below API 28, the hidden constructor with an async flag is tried. A plain
                // Handler is used if it does not exist.
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Fallback to a normal handler.
                Handler(looper)
            }
        }
    } else {
        return Handler(looper)
    }
}
