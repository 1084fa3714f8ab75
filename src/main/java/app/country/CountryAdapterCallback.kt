package app.country

import app.databinding.ProductSearchBaseBinding

/**
 * The country lists' tag: what a tapped country row reaches (app.dialog.ClickDispatcher kinds 11
 * and 12), the picker's binding for its confirm button and the picker's view for its two lists.
 */
class CountryAdapterCallback(val binding: ProductSearchBaseBinding, val view: ShippingCountryPresenter)
