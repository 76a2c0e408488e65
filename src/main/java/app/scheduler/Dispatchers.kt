package app.scheduler

import app.scheduler.mainthread.mainContext

/** The dispatchers the app hands its coroutines to. */
public object Dispatchers {
    /** The main thread's dispatcher. */
    @JvmField
    public val Main: CoroutineDispatcher? = mainContext
}
