/*
 * Plain RecyclerView adapter over a fixed list of string triples. onCreateViewHolder inflates
 * item_transaction, and the holder looks up its three text views once. onBindViewHolder then
 * copies first, second and third of the row at that position into them. There is no way to change
 * the list afterwards, so new data needs a new adapter.
 */
package com.calnelor.store.ui.settings.transactionsManagement

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calnelor.store.R

/**
 * Rows of the wallet, cash-out and earnings lists: each row is (what, amount, date).
 */
class TransactionsAdapter(
    private val rows: List<Triple<String, String, String>>
) : RecyclerView.Adapter<TransactionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_transaction, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = rows[position].first
        holder.amount.text = rows[position].second
        holder.date.text = rows[position].third
    }

    override fun getItemCount(): Int = rows.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so that binding does not search the view tree every time a
         * row is reused.
         */
        val title: TextView = itemView.findViewById(R.id.tv_transaction_title)
        val amount: TextView = itemView.findViewById(R.id.tv_transaction_amount)
        val date: TextView = itemView.findViewById(R.id.tv_transaction_date)
    }
}
