/*
 * Acts as the completion callback of the 50:50 sound and updates the view model's LiveData once
 * playback ends.
 */
package app.quiz.repository

import dev.ayoub.millionare.data.repository.AppViewModel

/** Run when the 50:50 sound ends: marks the lifeline used and clears two of the three wrong choices. */
class AudioStartCallback(private val viewModel: AppViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.fiftyFiftyUsed.value = true
        val correctAnswer = viewModel.currentQuestion.value?.correctAnswer
        // Of four choices where one equals the correct answer, the other three are shuffled and
        // the first two are set to null, which leaves the right choice and one wrong choice.
        viewModel.choiceDataArray.filter { it.value != correctAnswer }.shuffled().take(2).forEach { it.value = null }
    }
}
