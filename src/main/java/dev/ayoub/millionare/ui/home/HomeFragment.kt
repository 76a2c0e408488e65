/*
 * Binds the home layout to the shared view model and opens the game screen when the start button
 * is pressed.
 */
package dev.ayoub.millionare.ui.home

import android.os.Bundle
import android.view.View
import app.core.BaseFragment
import app.ui.databinding.GameBinding
import dev.ayoub.millionare.ui.MainActivity
import dev.ayoub.millionare.ui.game.PlayFragment
import dev.ayoub.millionarebalaga.R

/** The categories to choose from; the start button opens the game. */
class HomeFragment : BaseFragment<GameBinding>(R.layout.home) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as MainActivity
        binding.setViewModel(activity.viewModel)
        // Each press builds a new PlayFragment, and that fragment's onCreate launches a new game.
        binding.buttonStart.setOnClickListener { activity.show(PlayFragment()) }
    }
}
