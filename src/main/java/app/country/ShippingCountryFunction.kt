/*
 * Acts as a one-argument function whose behaviour is chosen by the mode passed at construction, so
 * one class serves as several stream callbacks for the shipping-country screen. Modes 0 and 1 put
 * a loaded list into the full country adapter or the search adapter. Mode 2 converts SMSPhoneCode
 * records into ShippingCountry items. Modes 3, 5 and 6 go through transformCountries, which builds
 * sectioned display rows, appends to the presenter's filtered list, or expands country codes into
 * one entry per calling code. Mode 4 and unknown modes treat the argument as a Throwable and pass
 * it to the presenter, returning Unit.
 */
package app.country

import co.valmetro.weply.R
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.SMSPhoneCode
import co.valmetro.weply.entity.ShippingCountry
import co.valmetro.weply.screen.common.search.country.SelectShippingCountryPresenter
import app.config.AppConfig
import app.language2.AppLanguage
import app.sort.SortComparator
import app.util.CountryCode
import app.databinding.ProductSearchBaseBinding
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.SingleSource

class ShippingCountryFunction(val presenter: SelectShippingCountryPresenter, val mode: Int) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Mode 0 stores the list in presenter.countries, fills the full country adapter, restores the
     * preselected country and releases the presenter lock. Every other mode only refills the
     * search adapter. Both paths end with a single notifyDataSetChanged after the items are
     * replaced.
     */
    fun applyCountries(countries: List<*>) {
        when (mode) {
            0 -> {
                presenter.countries.clear()
                presenter.countries.addAll(countries as List<AnyItem>)
                val shop = (presenter.activity.getView() as ShippingCountryPresenter)
                val countryCode = presenter.selectedCountryCode
                val adapter = shop.countryAdapter
                // With a preselected code, a ShippingCountry carrying only that code is marked as
                // selected. Confirm is then enabled, so the user can confirm without picking
                // again.
                if (countryCode != null) {
                    val country = ShippingCountry()
                    country.countryCode = countryCode
                    adapter.setSelectedCountry(country)
                    (shop.getBinding() as ProductSearchBaseBinding).confirmButton.isEnabled = true
                }
                // The item list is taken from the adapter, the adapter is cleared, and the list is
                // filled with presenter.countries. A single notifyDataSetChanged then redraws the
                // adapter.
                val copy = adapter.items
                adapter.clearItems()
                copy.addAll(presenter.countries)
                adapter.notifyDataSetChanged()
                // This releases the same lock that CountryClickListener checks before entering
                // search mode, and it happens only after the full list has been applied.
                presenter.releaseLock()
            }
            else -> {
                val shop = (presenter.activity.getView() as ShippingCountryPresenter)
                val items = countries as MutableList<ShippingCountry>
                val adapter = shop.searchAdapter
                val copy = adapter.items
                adapter.clearItems()
                copy.addAll(items)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns the next stream step for a loaded list, and every mode yields a Single. The input
     * element type depends on the mode: ShippingCountry items for modes 3 and 5, and country-code
     * strings for the remaining modes.
     */
    fun transformCountries(countries: List<*>): SingleSource<*> {
        when (mode) {
            // Builds display rows in input order. A type 4 header row is added whenever the
            // section key changes, and a type 2 row is added for each country. If the preselected
            // country is found, a type 1 "currently selected" header and a type 7 copy are placed
            // at the top.
            3 -> {
                val orgCountries = countries as List<ShippingCountry>
                val selectedCountryCode = presenter.selectedCountryCode
                val targetCountryCallingCode = presenter.countryCallingCode
                val data = mutableListOf<AnyItem>()
                var savedCountry: ShippingCountry? = null
                var sectionIndex: Char? = null
                val language = AppConfig.language
                when (language) {
                    AppLanguage.KOREAN -> {
                        // Korean: sections are keyed by the initial consonant of the name
                        for (country in orgCountries) {
                            var initial = (country.displayName[0])
                            // Only a Hangul first character is replaced by its leading consonant.
                            // A Latin or other first character is used as the section key
                            // unchanged.
                            if (Regex(".*[ㄱ-ㅎㅏ-ㅣ가-힣]+.*").matches(initial.toString())) {
                                val chosung = arrayOf('ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ', 'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ' ,'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ')
                                // offset from the first Hangul syllable; 21 vowels x 28 finals per initial
                                val syllableIndex = (initial.code - 44032)
                                // Removing the final-consonant part and dividing by 28 × 21 gives
                                // the initial-consonant index. For example, '한' is 54620, which
                                // gives 10588. Removing 10588 % 28 = 4 leaves 10584, then 10584 /
                                // 28 = 378 and 378 / 21 = 18, which is 'ㅎ'.
                                initial = (chosung[((syllableIndex - (syllableIndex % 28)) / 28) / 21])
                            }
                            // A header is emitted whenever the key differs from the previous
                            // country's key. Sections are therefore contiguous only if the input
                            // is already grouped by first character; a key that returns later in
                            // the list gets a second header.
                            if (sectionIndex == null || sectionIndex != initial) {
                                data.add(AnyItem(4, initial.toString()))
                                sectionIndex = (initial)
                            }
                            if (selectedCountryCode == country.countryCode) {
                                // In Korean, a matching country code counts as selected only when
                                // the presenter's calling code is null or blank, or equals this
                                // entry's calling code. If several entries qualify, the last one
                                // wins.
                                if (targetCountryCallingCode == null || targetCountryCallingCode.isBlank() || targetCountryCallingCode == country.countryCallingCode) {
                                    savedCountry = country
                                }
                            }
                            data.add(AnyItem(2, country))
                        }
                    }
                    else -> {
                        // The non-Korean path also skips codes listed in
                        // presenter.exceptCountryCodes, treating a null list as empty. It matches
                        // the selection by country code alone.
                        for (country in orgCountries) {
                            var skip = false
                            for (exceptCode in presenter.exceptCountryCodes ?: arrayOfNulls<String>(0)) {
                                if (exceptCode == country.countryCode) {
                                    skip = true
                                    break
                                }
                            }
                            if (skip) continue
                            val it = (country.displayName[0])
                            if (sectionIndex == null || sectionIndex != it) {
                                data.add(AnyItem(4, it.toString()))
                                sectionIndex = (it)
                            }
                            if (selectedCountryCode == country.countryCode)
                                savedCountry = country
                            data.add(AnyItem(2, country))
                        }
                    }
                }

                // Inserting at 0 and then at 1 puts the header first and the selected country
                // right below it, ahead of every section. The copy's display name is resolved
                // again for the current language.
                if (savedCountry != null) {
                    data.add(0, AnyItem(1, presenter.getStringRes(R.string.t_currently_selected_country)))
                    val country = ShippingCountry()
                    country.countryCode = (savedCountry.countryCode)
                    country.countryCallingCode = (savedCountry.countryCallingCode)
                    country.displayName = CountryNameResolver.getDisplayName(presenter.activity.context, language, savedCountry.countryCode)
                    data.add(1, AnyItem(7, country))
                }

                // The finished row list is emitted on the computation scheduler.
                return Single.just(data).subscribeOn(Schedulers.computation())
            }
            5 -> {
                // The incoming countries are appended to presenter.filteredCountries, and the same
                // list is passed on unchanged.
                presenter.filteredCountries.addAll(countries as List<ShippingCountry>)
                return Single.just(countries)
            }
            else -> {
                val filteredCountries = presenter.filteredCountries
                val exceptCodes = presenter.exceptCountryCodes
                // Codes in the exception list are dropped first. A null exception list keeps every
                // code.
                val filtered = (countries as List<String>).filter { !(exceptCodes != null && exceptCodes.contains(it)) }
                val sections = mutableListOf<List<ShippingCountry>>()
                for (countryCode in filtered) {
                    // A code unknown to CountryCode makes valueOf throw. The code then becomes
                    // null and adds no entries.
                    val code = try {
                        CountryCode.valueOf(countryCode)
                    } catch (e: Exception) {
                        null
                    }
                    val countryCallingCodes = code?.callingCodes
                    // One ShippingCountry is made per calling code. For example, a code with two
                    // calling codes yields two entries that share the code and display name.
                    val countries2 = countryCallingCodes?.map {
                        val shippingCountry = ShippingCountry()
                        shippingCountry.countryCode = countryCode
                        shippingCountry.countryCallingCode = it
                        shippingCountry.displayName = CountryNameResolver.getDisplayName(presenter.activity.context, AppConfig.language, countryCode)
                        shippingCountry
                    }
                    if (countries2 != null)
                        sections.add(countries2)
                }

                // The per-code lists are flattened and sorted with SortComparator(5), then
                // appended to filteredCountries. The returned Single carries that whole list,
                // including anything already in it.
                val sorted = sections.flatten().sortedWith(SortComparator(5))

                filteredCountries.addAll(sorted)
                return Single.just(presenter.filteredCountries)
            }
        }
    }

    /**
     * Modes 0, 1 and 4 and the fallback branch all end by returning Unit. If an argument does not
     * match the type its mode expects, the call fails at the cast.
     */
    override operator fun invoke(param1: Any?): Any? {
        when (mode) {
            0 -> {
                applyCountries(param1 as List<*>)
            }
            1 -> applyCountries(param1 as List<*>)
            2 -> {
                val orgCountries = (param1 as List<SMSPhoneCode>)
                val countries = mutableListOf<ShippingCountry>()
                for (orgCountry in orgCountries) {
                    val country = ShippingCountry()
                    country.countryCode = (orgCountry.countryCode)
                    country.countryCallingCode = (orgCountry.countryCallingCode)
                    // English shows the local name alone. Other languages append the English name
                    // in parentheses, so a name X with English name Y becomes "X (Y)".
                    country.displayName = (
                            if (AppConfig.language === AppLanguage.ENGLISH) orgCountry.countryName
                            else orgCountry.countryName + " (" + orgCountry.countryEnglishName + ")"
                    )
                    countries.add(country)
                }

                return countries
            }
            3 -> return transformCountries(param1 as List<*>)
            4 -> invoke(param1 as Throwable)
            5 -> return transformCountries(param1 as List<*>)
            6 -> return transformCountries(param1 as List<*>)
            else -> {
                invoke(param1 as Throwable)
            }
        }
        return Unit
    }

    /**
     * Used by the error modes, this overload passes the Throwable straight to
     * presenter.handleException.
     */
    fun invoke(th: Throwable) {
        presenter.handleException(th)
    }
}
