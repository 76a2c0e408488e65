/*
 * Starts the game in the shared view model, binds the game layout to it, and watches selectedIndex
 * and isWithdrawn, whose updates bring up the cheque screen. The view model is fetched from
 * MainActivity on each access rather than stored.
 */
package dev.ayoub.millionare.ui.game

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.core.BaseFragment
import app.quiz.repository.initGameCoroutine
import app.ui.databinding.GameFragment
import dev.ayoub.millionare.ui.MainActivity
import dev.ayoub.millionare.ui.cheque.CheckFragment
import dev.ayoub.millionarebalaga.R
import kotlinx.coroutines.launch

/** The game: starts it once, and opens the cheque when an answer ends it or the player withdraws. */
class PlayFragment : BaseFragment<GameFragment>(R.layout.game) {
    /**
     * Requires the fragment to be attached to a MainActivity; activity is null before attach and
     * after detach, and the cast then throws.
     */
    private val viewModel get() = (activity as MainActivity).viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in viewModelScope rather than in the fragment's scope, so it outlives view
        // changes and stops only when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.initGameCoroutine() }
        // observeForever has no lifecycle owner, so the isAdded check keeps a detached fragment
        // from switching screens.
        val toCheque = Observer<Any?> { if (isAdded) (activity as MainActivity).show(CheckFragment()) }
        viewModel.selectedIndex.observeForever(toCheque)
        viewModel.isWithdrawn.observeForever(toCheque)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
    }

    override fun onDestroyView() {
        // The view model's timer is cancelled whenever the game view goes away.
        viewModel.cancelTimer()
        super.onDestroyView()
    }
}
