/*
 * Pairs a CashHeaderView with its adapter, whose currency type is used when binding.
 */
package app.di

import androidx.recyclerview.widget.RecyclerView

class CashHeaderViewHolder(val adapter: CashHistoryAdapter, val headerView: CashHeaderView) : RecyclerView.ViewHolder(headerView)
