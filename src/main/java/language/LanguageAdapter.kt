/*
 * Binds each language to a row with its flag and name, and marks the row at selectedIndex through
 * both its selected state and a background color. Each bind sets the row's click to a new
 * PlanClickListener built from the adapter, the position and the language. callback is lateinit,
 * so it must be assigned before anything reads it.
 */
package language

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.PlanClickListener
import com.belnebex.movietrailers.R

/** Rows of the language picker; a tapped row becomes the selected one. */
class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    lateinit var callback: (Language) -> Unit
    /**
     * Entries may be null; a null entry is skipped in onBindViewHolder, so a recycled holder at
     * that position keeps whatever it showed before.
     */
    var items: ArrayList<Language?> = ArrayList()
    /**
     * Starts at 0, so the first row shows as selected until the index changes.
     */
    @JvmField var selectedIndex = 0

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.imgFlag)
        val name: TextView = view.findViewById(R.id.tvLanguageName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val language = items[position] ?: return
        holder.flag.setImageResource(language.flagRes)
        holder.name.text = language.name
        holder.itemView.isSelected = position == selectedIndex
        // Both branches set a background, because holders are recycled and a reused row would
        // otherwise keep an old highlight.
        holder.itemView.setBackgroundColor(if (position == selectedIndex) Color.parseColor("#3D5AFE") else Color.TRANSPARENT)
        holder.itemView.setOnClickListener(PlanClickListener(this, position, language, 1))
    }
}
