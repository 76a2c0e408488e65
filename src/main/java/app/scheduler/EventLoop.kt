package app.scheduler

import app.scheduler.support.RingBuffer

public abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Use count of this event loop; unconfined uses are counted in the upper 32 bits.
     */
    @JvmField
    public var useCount = 0L

    @JvmField
    public var shared = false

    @JvmField
    internal var queue: RingBuffer<DispatchedTask<*>>? = null

    /**
     * A confined use adds 1 and an unconfined use adds 1 shl 32 = 4294967296, so both counts share
     * one Long.
     */
    public fun unconfinedDelta(unconfined: Boolean) = 1L shl (if (unconfined) 32 else 0)

    public fun incrementUseCount(unconfined: Boolean) {
        useCount += unconfinedDelta(unconfined)
        if (!unconfined) shared = true // do not shut down unconfined event lop
    }

    public fun decrementUseCount(unconfined: Boolean) {
        useCount -= unconfinedDelta(unconfined)
        // Any positive count keeps the loop alive. Shutdown happens only once shared is set.
        if (useCount > 0) return
        // shared event loops should get shutdown on zero or negative use count as well
        if (shared) shutdown()
    }

    /**
     * Returns `true` while at least one unconfined use is counted.
     */
    public val isUnconfinedLoopActive: Boolean get() = useCount >= unconfinedDelta(unconfined = true)

    /**
     * Runs the next queued task, if any.
     * Returns `true` if a task was run and `false` if the queue was empty.
     */
    public fun processNextEvent(): Boolean {
        // An absent or empty queue returns false without running anything.
        return queue?.removeFirstOrNull()?.run {
            run()
            true
        } ?: false
    }

    internal fun dispatchUnconfined(task: DispatchedTask<*>) {
        // The queue is created on the first unconfined dispatch.
        val queue = queue ?: RingBuffer<DispatchedTask<*>>().also { queue = it }
        queue.addLast(task)
    }

    public open fun shutdown() {}
}
