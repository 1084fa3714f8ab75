package app.searchcountry

import app.databinding.SearchBaseBinding

/** The country search's row-selection listener: its binding and screen, which ClickDispatcher kind 13 updates. */
class AppPackage(val binding: SearchBaseBinding, val view: SearchCountryScreen)
