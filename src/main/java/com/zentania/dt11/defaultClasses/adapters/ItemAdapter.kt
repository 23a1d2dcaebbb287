/*
 * Adapts a list to a RecyclerView, inflating one data-bound layout per row, binding each item into
 * it and passing row clicks, with the clicked view and item, to a result listener. setItems swaps
 * the whole list and redraws every row.
 */
package com.zentania.dt11.defaultClasses.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import core.common.app.base.dialog.DialogResultListener

class ItemAdapter<T>(private val layout: Int, private var items: List<T>, private val listener: DialogResultListener<T>) :
    RecyclerView.Adapter<ItemAdapter.Holder>() {
    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(0, item)
        /**
         * The lambda captures the item bound at this moment, so a recycled holder reports its new
         * item.
         */
        holder.itemView.setOnClickListener { listener.onResult(it, item) }
    }

    override fun getItemCount() = items.size

    fun setItems(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }
}
