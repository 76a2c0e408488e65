/*
 * Shows the prize won by handing the injected view model to the cheque binding, whose prize text
 * then follows prizeTextData.
 */
package dev.ayoub.millionare.ui.cheque

import android.os.Bundle
import android.view.View
import app.ui.base.BaseCheckFragment
import app.ui.databinding.ChequeBinding
import dev.ayoub.millionare.data.repository.AppViewModel
import dev.ayoub.millionarebalaga.R

/** The cheque: the prize won. */
class CheckFragment : BaseCheckFragment<ChequeBinding>(R.layout.cheque) {
    /** Injected through the activity's component. */
    @JvmField
    var viewModel: AppViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If injection has not set viewModel, the binding receives null and leaves the prize text
        // unbound.
        binding.setViewModel(viewModel)
    }
}
