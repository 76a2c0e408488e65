package app.quiz.repository

import dev.ayoub.millionare.data.repository.AppViewModel

/** Run when the 50:50 sound ends: marks the lifeline used and clears two of the three wrong choices. */
class AudioStartCallback(private val viewModel: AppViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.fiftyFiftyUsed.j(true)
        val correctAnswer = viewModel.currentQuestion.d()?.correctAnswer
        viewModel.choiceDataArray.filter { it.d() != correctAnswer }.shuffled().take(2).forEach { it.j(null) }
    }
}
