/*
 * Lets the user confirm a mnemonic by picking one word from each row of candidates. Each row is a
 * MnemonicVerifyBean whose words are laid out in a FlowLayout. Every row shares one map from the
 * bean's index to the word picked there. A tap stores the pick and redraws only that row to
 * highlight it, and the listener receives the map whenever it holds exactly three picks.
 */
package com.brivovik.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.my.data.bean.MnemonicVerifyBean
import com.nex3z.flowlayout.FlowLayout

class VerifyMnemonicAdapter(var context: Context, var list: ArrayList<MnemonicVerifyBean>) : RecyclerView.Adapter<VerifyMnemonicAdapter.ViewHolder>() {
    /**
     * setOnVerifyCompleteListener has to be called before a third row is picked, because this
     * lateinit field is read at that moment.
     */
    private lateinit var onVerifyCompleteListener: OnVerifyCompleteListener
    /**
     * Keyed by the bean's index, not the adapter position, so each row keeps one pick and tapping
     * another word in it replaces the old one.
     */
    private val selectedMnemonic = HashMap<Int, String>()

    interface OnVerifyCompleteListener {
        fun onChange(result: HashMap<Int, String>)
    }

    fun setOnVerifyCompleteListener(onVerifyCompleteListener: OnVerifyCompleteListener) {
        this.onVerifyCompleteListener = onVerifyCompleteListener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_verify_mnemonic_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var lineNum: TextView
        var lineMnemonic: FlowLayout

        init {
            lineNum = itemView.findViewById(R.id.lineNum)
            lineMnemonic = itemView.findViewById(R.id.lineMnemonic)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun bind(mnemonicVerify: MnemonicVerifyBean) {
            lineNum.text = context.getString(R.string.str_mnemonic) + " #" + mnemonicVerify.index
            lineMnemonic.removeAllViews()
            for (s in mnemonicVerify.mnemonics) {
                val wordView: TextView = LayoutInflater.from(context).inflate(R.layout.layout_verify_mnemonic_item_word, lineMnemonic, false) as TextView
                // A word is highlighted when it equals the stored pick for this row, so the same
                // word appearing twice in a row would highlight both copies.
                if (s == selectedMnemonic[mnemonicVerify.index]) {
                    wordView.setBackgroundResource(R.drawable.drawable_mnemonic_selected)
                    wordView.setTextColor(context.resources.getColor(R.color.white))
                } else {
                    wordView.setBackgroundResource(R.drawable.drawable_mnemonic_unselected)
                    wordView.setTextColor(context.resources.getColor(R.color.color_main_text_color))
                }
                wordView.text = s
                wordView.setOnClickListener {
                    selectedMnemonic[mnemonicVerify.index] = s
                    // Refreshes only the tapped row, which re-runs bind and moves the highlight.
                    notifyItemChanged(adapterPosition)
                    Log.d("selectedMnemonic", "bind: ${selectedMnemonic.toString()}")

                    // Fires once three distinct rows have picks, and again on any later change
                    // that leaves the count at three. With more rows, a fourth pick stops it
                    // firing.
                    if (selectedMnemonic.size == 3) {
                        // The live map is passed rather than a copy, so later taps change what the
                        // listener already holds.
                        onVerifyCompleteListener.onChange(selectedMnemonic)
                    }
                }
                lineMnemonic.addView(wordView)
            }
        }
    }
}
