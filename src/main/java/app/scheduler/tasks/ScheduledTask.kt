/*
 * Gives a Runnable a replaceable hook to run after each task; the hook starts as a no-op.
 */
package app.scheduler.tasks

/** Runs after each task. */
public fun interface TaskContext {
    public fun afterTask()
}

public abstract class ScheduledTask : Runnable {
    @JvmField
    public var taskContext: TaskContext = TaskContext {}
}
