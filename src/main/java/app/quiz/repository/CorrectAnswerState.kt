/*
 * Wraps a coroutine launch in a () -> Unit, the callback type that MediaHelper.play takes.
 */
package app.quiz.repository

import androidx.lifecycle.viewModelScope
import dev.ayoub.millionare.data.repository.AppViewModel
import kotlinx.coroutines.launch

/** Run when its sound ends: launches [correctAnswerCoroutine] in the view model's scope. */
class CorrectAnswerState(@JvmField val viewModel: AppViewModel) : () -> Unit {
    override fun invoke() {
        // Launching in viewModelScope ties the coroutine to the view model, which cancels it when
        // cleared.
        viewModel.viewModelScope.launch { correctAnswerCoroutine() }
    }
}
