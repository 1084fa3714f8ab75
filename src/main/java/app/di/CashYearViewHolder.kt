/*
 * Holds a year row view for the adapter to set its year.
 */
package app.di

import androidx.recyclerview.widget.RecyclerView

class CashYearViewHolder(val yearView: MyCashYearView) : RecyclerView.ViewHolder(yearView)
