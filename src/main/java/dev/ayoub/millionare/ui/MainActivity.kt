/*
 * Creates the single AppViewModel with its question database and sound player, then swaps screens
 * into the content view, starting with the intro. Each screen reads this view model through the
 * activity, and the cheque screen receives it through the injector that this class returns as its
 * generated component.
 */
package dev.ayoub.millionare.ui

import android.app.Activity
import android.app.Fragment
import android.os.Bundle
import app.quiz.dao.QuestionDao
import app.quiz.game.util.MediaHelper
import app.quiz.repository.AppRepository
import app.ui.base.CheckFragmentInjector
import dev.ayoub.millionare.data.repository.AppViewModel
import dev.ayoub.millionare.ui.intro.IntroFragment
import dagger.hilt.internal.GeneratedComponentManager

/** Holds the one view model, shows the screens and hands out the component that injects CheckFragment. */
class MainActivity : Activity(), GeneratedComponentManager<Any> {
    lateinit var viewModel: AppViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built on each onCreate, so a recreated activity gets a new view model and a new
        // repository.
        viewModel = AppViewModel(AppRepository(QuestionDao(this)), MediaHelper(this))
        show(IntroFragment())
    }

    fun show(screen: Fragment) {
        // replace removes whatever screen is in android.R.id.content before it adds the new one.
        fragmentManager.beginTransaction().replace(android.R.id.content, screen).commit()
    }

    /**
     * Each call returns a new injector that copies this activity's view model into the screen
     * passed to it.
     */
    override fun generatedComponent(): Any = CheckFragmentInjector { it.viewModel = viewModel }

    override fun onDestroy() {
        // clear runs before super.onDestroy while the activity still holds the view model.
        viewModel.clear()
        super.onDestroy()
    }
}
