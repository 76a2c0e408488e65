/*
 * Adapts the mutable items list of Answer into rows inflated once by data binding and reused
 * through the ViewHolder kept in each view's tag.
 */
package app.ui.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import app.quiz.model.Answer
import app.ui.databinding.AnswerItemBinding
import dev.ayoub.millionarebalaga.R

class SelectCategoryAdapter : BaseAdapter() {
    @JvmField
    val items = mutableListOf<Answer>()
    override fun getItem(position: Int) = items[position]
    /**
     * Ids are each Answer's own id, not its position.
     */
    override fun getItemId(position: Int) = items[position].id

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        if (view == null) {
            // A null parent throws here, when a row is first inflated.
            val inflater = LayoutInflater.from(parent!!.context)
            val binding =
                DataBindingUtil.inflate<AnswerItemBinding>(inflater, R.layout.item_spinner, null, false)
            holder = ViewHolder(binding).apply {
                // Storing the holder in the tag lets a recycled view be rebound without inflating
                // again.
                root = binding.root.also { it.tag = this }
            }
        } else {
            holder = view.tag as ViewHolder
        }
        holder.binding.setItem(items[position])
        // The first entry has no checkbox
        if (position == 0)
            holder.binding.checkBox.visibility = View.GONE
        else
            holder.binding.checkBox.visibility = View.VISIBLE
        // Re-registered on each bind so a reused row writes 1 or 0 to selected of the item now at
        // this position.
        holder.binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            items[position].selected = if (isChecked) 1 else 0
        }
        return holder.root
    }

    override fun getCount(): Int {
        return items.size
    }

    inner class ViewHolder(binding: AnswerItemBinding) {
        val binding: AnswerItemBinding = binding
        var root: View = binding.root
    }
}
