/*
 * Adapts the suspend function playSuggestionSounds to the SuspendLambda form that coroutine
 * builders accept, carrying the view model and an index. invoke builds a fresh instance through
 * create and starts it, and invokeSuspend then calls playSuggestionSounds at most once.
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

/** Runs {@link SuggestionSoundsCoroutineKt#playSuggestionSounds} for the question at index as a coroutine. */
public final class SuggestionSoundsCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final AppViewModel model;
    /**
     * Passed unchanged to playSuggestionSounds and copied into every instance that create makes.
     */
    private final int index;
    /**
     * Incremented on every invokeSuspend call; 0 means the sounds have not yet been started.
     */
    private int label;

    public SuggestionSoundsCoroutine(AppViewModel model, int index, Continuation completion) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, completion);
        this.model = model;
        this.index = index;
    }

    @Override
    public final Object invoke(CoroutineScope o1, Continuation<? super Unit> o2) {
        // Each invocation runs on a new instance, so its label starts at 0 and separate launches
        // never share state.
        return ((SuggestionSoundsCoroutine) create(o1, o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A resume that carries a failure rethrows it here, which ends the coroutine with that
        // exception.
        ResultKt.throwOnFailure(result);
        // The first call starts the sounds; the resume after the last of them only completes.
        if (label++ == 0 && SuggestionSoundsCoroutineKt.playSuggestionSounds(model, index, this)
                == CoroutineSingletons.COROUTINE_SUSPENDED) {
            // Trace: the first call raises label from 0 to 1 and the sounds suspend, so this
            // marker goes back; the final resume finds label 1, raises it to 2 and falls through.
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // Whatever playSuggestionSounds returns is dropped, so the result here is always Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // The value argument is not kept; the copy gets the same view model and index with the new
        // completion.
        return new SuggestionSoundsCoroutine(model, index, completion);
    }
}
