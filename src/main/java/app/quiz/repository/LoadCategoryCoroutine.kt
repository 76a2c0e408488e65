package app.quiz.repository

import dev.ayoub.millionare.data.repository.AppViewModel

/**
 * Loads all answers into [AppViewModel.answersData].
 **/
public suspend fun AppViewModel.loadCategoryCoroutine(){
       // All answers are passed in one call; nothing here filters or orders them.
       answersData.value = repository.dao.getAllAnswers()
}
