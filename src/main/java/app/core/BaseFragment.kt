/*
 * Inflates a screen's layout through data binding and keeps the binding so subclasses can use it
 * from onViewCreated onwards.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A screen that inflates [layout] through its binding and keeps the binding. */
abstract class BaseFragment<D : ViewDataBinding>(private val layout: Int) : Fragment() {
    /**
     * Assigned only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: D

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        return binding.root
    }
}
