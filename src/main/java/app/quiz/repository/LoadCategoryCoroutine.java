/*
 * Adapts the suspend function loadCategoryCoroutine to the SuspendLambda form that coroutine
 * builders accept as a two-argument block. invoke builds a fresh instance through create and
 * starts it, and invokeSuspend then calls the load at most once.
 */
package app.quiz.repository;

import dev.ayoub.millionare.data.repository.AppViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Runs {@link LoadCategoryCoroutineKt#loadCategoryCoroutine} as a coroutine. */
public final class LoadCategoryCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final AppViewModel model;
    /**
     * Incremented on every invokeSuspend call; 0 means the load has not yet been called.
     */
    private int label;

    public LoadCategoryCoroutine(AppViewModel model, Continuation completion) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Object invoke(CoroutineScope o1, Continuation<? super Unit> o2) {
        // Each invocation runs on a new instance, so its label starts at 0 and separate launches
        // never share state.
        return ((LoadCategoryCoroutine) create(o1, o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A resume that carries a failure rethrows it here, which ends the coroutine with that
        // exception.
        ResultKt.throwOnFailure(result);
        // The first call runs the load; a resume after it suspended only completes.
        if (label++ == 0 && LoadCategoryCoroutineKt.loadCategoryCoroutine(model, this)
                == CoroutineSingletons.COROUTINE_SUSPENDED) {
            // Trace: the first call raises label from 0 to 1 and the load suspends, so this marker
            // goes back; the resume finds label 1, raises it to 2 and falls through.
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // The load's own return value is dropped, so the result here is always Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // The value argument is not kept; the copy gets only the view model and the new
        // completion.
        return new LoadCategoryCoroutine(model, completion);
    }
}
