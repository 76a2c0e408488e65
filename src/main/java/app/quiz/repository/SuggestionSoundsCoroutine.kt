/*
 * Plays suggestion sounds for indices 0 to 3 in order with the same playMode, then locks answers
 * and starts the timer.
 */
package app.quiz.repository

import dev.ayoub.millionare.data.repository.AppViewModel

suspend fun playSuggestionSounds(model: AppViewModel, playMode: Int) {
    model.apply {
        playSuggestionSound(0,playMode)
        playSuggestionSound(1,playMode)
        playSuggestionSound(2,playMode)
        playSuggestionSound(3,playMode)
        answerLockedData.value = true
        startTimer(50000)
    }
}
