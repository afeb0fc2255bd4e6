package language

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioImageItemBinding
import helpers.LanguageItem

/** The language list: one radio row a language, one of them checked; a tap checks it and tells the listener. */
class LanguageAdapter(
    private val context: Context,
    private val languages: List<LanguageItem>,
    private val listener: Listener
) : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    private var selectedCode = ""

    interface Listener {
        fun onLanguageSelected(item: LanguageItem)
    }

    class Holder(val binding: RadioImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Checks the row of this code (none when no language has that code). */
    fun selectLanguage(code: String) {
        selectedCode = code
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(RadioImageItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = languages[position]
        holder.binding.optionRadio.text = item.name
        holder.binding.optionRadio.isChecked = item.code.equals(selectedCode, ignoreCase = true)
        val onTap = View.OnClickListener {
            selectLanguage(item.code)
            listener.onLanguageSelected(item)
        }
        holder.binding.root.setOnClickListener(onTap)
        holder.binding.optionRadio.setOnClickListener(onTap)
    }

    override fun getItemCount() = languages.size
}
