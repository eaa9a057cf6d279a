/*
 * Feeds a list-style view from an in-memory list of strings, one row per entry. For every
 * position, getView inflates a fresh item layout and fills a number label and a word label.
 */
package com.brivovik.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.brivovik.R

class MnemonicAdapter(var context: Context, var list: ArrayList<String>) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        var view = inflater.inflate(R.layout.layout_mnemonic_item, parent, false)
        var num: TextView = view.findViewById(R.id.num)
        var word: TextView = view.findViewById(R.id.word)
        // Numbers are one-based, so position 0 shows 1 and position 11 shows 12.
        num.text = (position + 1).toString()
        word.text = list[position]

        return view
    }


}
