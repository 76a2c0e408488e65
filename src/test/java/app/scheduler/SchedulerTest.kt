/*
 * Exercises the scheduler's dispatch pieces under Robolectric. A test-only event loop queues every
 * dispatched task as unconfined, so resume() can show that resumeWith defers the continuation, run
 * the one queued event and return what the continuation received. Tests share that loop's shutdown
 * counter and the thread-local seen during a resume. The last two tests check handlers on the main
 * looper and a view model whose data arrives once that looper runs.
 */
package app.scheduler

import android.os.Looper
import android.os.Message
import app.quiz.dao.QuestionDao
import app.quiz.game.util.MediaHelper
import app.quiz.repository.AppRepository
import app.scheduler.mainthread.createHandler
import app.scheduler.tasks.TaskContext
import dev.ayoub.millionare.data.repository.AppViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class SchedulerTest {
    /** An event loop that queues every dispatch as unconfined. */
    private val loop = object : EventLoop() {
        var shutdowns = 0

        // The cast throws ClassCastException for a block that is not a DispatchedTask; queuing
        // rather than running inline is what lets resume() find nothing resumed yet.
        override fun dispatch(context: CoroutineContext, block: Runnable) = dispatchUnconfined(block as DispatchedTask<*>)

        // Only counted, so a test can assert how often the loop asked to shut down.
        override fun shutdown() {
            shutdowns++
        }
    }

    private val threadLocal = ThreadLocal<String>()
    /**
     * Written inside the continuation, since the thread-local must be read while the resume is
     * running.
     */
    private var seenOnResume: String? = null

    /** Resumes a continuation of [context] with [result] through the loop's queue; returns what it was resumed with. */
    private fun resume(context: CoroutineContext, result: Result<Int>): Result<Int>? {
        var resumed: Result<Int>? = null
        DispatchedContinuation(loop, Continuation<Int>(context) {
            resumed = it
            seenOnResume = threadLocal.get()
        }).resumeWith(result)
        assertNull(resumed)
        // One event must run and a second call must find none, so the task neither ran early nor
        // requeued itself.
        assertTrue(loop.processNextEvent())
        assertFalse(loop.processNextEvent())
        return resumed
    }

    @Test
    fun eventLoopCountsConfinedAndUnconfinedUsesAndShutsDownWhenSharedAtZero() {
        loop.incrementUseCount(unconfined = true)
        assertTrue(loop.isUnconfinedLoopActive)
        loop.decrementUseCount(unconfined = true)
        assertEquals(0, loop.shutdowns)
        // With a confined use held, the unconfined count drops to zero without a shutdown;
        // releasing the confined use then shuts down exactly once.
        loop.incrementUseCount(unconfined = false)
        loop.incrementUseCount(unconfined = true)
        loop.decrementUseCount(unconfined = true)
        assertFalse(loop.isUnconfinedLoopActive)
        assertEquals(0, loop.shutdowns)
        loop.decrementUseCount(unconfined = false)
        assertEquals(1, loop.shutdowns)
    }

    @Test
    fun dispatchedTaskResumesWithValueExceptionOrCancellation() {
        assertEquals(Result.success(1), resume(threadLocal.asContextElement("resumed"), Result.success(1)))
        assertEquals("resumed", seenOnResume)
        // Back outside the resume the thread-local is null again, so the context element set it
        // only while the continuation ran.
        assertNull(threadLocal.get())
        val failure = IllegalStateException()
        assertSame(failure, resume(EmptyCoroutineContext, Result.failure(failure))!!.exceptionOrNull())
        val cancelled = Job().apply { cancel() }
        // A cancelled Job turns a success into a CancellationException, while a failure keeps its
        // own exception.
        assertTrue(resume(cancelled, Result.success(1))!!.exceptionOrNull() is CancellationException)
        assertSame(failure, resume(cancelled, Result.failure(failure))!!.exceptionOrNull())
    }

    @Test
    fun dispatchedTaskReportsFatalErrorsWithTheAfterTaskFailureSuppressed() {
        val reported = mutableListOf<Throwable>()
        val handler = CoroutineExceptionHandler { _, exception -> reported += exception }
        val afterTaskFailure = IllegalStateException()
        val resumeFailure = IllegalArgumentException()
        // The first round resumes normally, the second throws; the task context's callback throws
        // in both.
        for (resumed in listOf<(Result<Int>) -> Unit>({}, { throw resumeFailure })) {
            val task = DispatchedContinuation(loop, Continuation(handler, resumed))
            task.taskContext = TaskContext { throw afterTaskFailure }
            task.resumeWith(Result.success(1))
            loop.processNextEvent()
        }
        assertTrue(reported.all { it is CoroutinesInternalError })
        // Each round reports one CoroutinesInternalError caused by its first failure; when the
        // resume itself threw, the callback's failure is attached to it as suppressed.
        assertEquals(listOf(afterTaskFailure, resumeFailure), reported.map { it.cause })
        assertArrayEquals(arrayOf(afterTaskFailure), resumeFailure.suppressed)
    }

    @Test
    fun createHandlerMakesAnAsynchronousHandlerOnTheLooperWhenAsked() {
        val handler = createHandler(Looper.getMainLooper(), true)
        assertSame(Looper.getMainLooper(), handler.looper)
        // An asynchronous Handler marks each message it enqueues as asynchronous, so the flag
        // shows how each handler was made.
        val messages = listOf(handler, createHandler(Looper.getMainLooper(), false)).map {
            Message.obtain().apply { it.sendMessage(this) }
        }
        assertEquals(listOf(true, false), messages.map { it.isAsynchronous })
    }

    @Test
    fun categoryLoadResumesThroughTheMainThreadDispatcher() {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = AppViewModel(AppRepository(QuestionDao(context)), MediaHelper(context))
        // Construction alone starts the load, yet answers stays null until the main looper runs
        // the queued result.
        assertNull(viewModel.answers.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, viewModel.answers.value!!.size)
    }
}
