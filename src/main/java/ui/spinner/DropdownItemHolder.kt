/*
 * Stored in a row view's tag so the adapter reuses its binding.
 */
package ui.spinner

import app.databinding.LayoutBinding

class DropdownItemHolder(
    val adapter: DropdownAdapter,
    val binding: LayoutBinding
)
