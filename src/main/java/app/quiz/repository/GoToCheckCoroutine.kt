package app.quiz.repository

import kotlinx.coroutines.delay

//Posts the current question index after a delay
public suspend fun GoToCheckState.goToCheckCoroutine() {
        // Waits 5000 ms. Cancelling during the delay means the index is never passed on.
        delay(5000)
        viewModel.selectedIndexData.value = viewModel.questionIndex
}
