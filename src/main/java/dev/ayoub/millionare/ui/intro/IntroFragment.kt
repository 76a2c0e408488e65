/*
 * Shows the intro layout and moves on to the home screen when the root view is tapped.
 */
package dev.ayoub.millionare.ui.intro

import android.os.Bundle
import android.view.View
import app.core.BaseFragment
import app.ui.databinding.IntroBinding
import dev.ayoub.millionare.ui.MainActivity
import dev.ayoub.millionare.ui.home.HomeFragment
import dev.ayoub.millionarebalaga.R

/** The about text; a tap goes on to the home screen. */
class IntroFragment : BaseFragment<IntroBinding>(R.layout.intro) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setOnClickListener { (activity as MainActivity).show(HomeFragment()) }
    }
}
