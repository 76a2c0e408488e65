package app.scheduler

import app.scheduler.mainthread.mainContext

/** The main thread's dispatcher. */
public object k0 {
    @JvmField
    public val b_4: CoroutineDispatcher? = mainContext
}
