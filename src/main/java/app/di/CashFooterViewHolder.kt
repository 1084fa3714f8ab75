/*
 * Holds a CashFooterView so the adapter can bind footer properties to it.
 */
package app.di

import androidx.recyclerview.widget.RecyclerView

class CashFooterViewHolder(val footerView: CashFooterView) : RecyclerView.ViewHolder(footerView)
