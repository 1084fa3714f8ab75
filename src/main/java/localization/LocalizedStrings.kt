package localization

import android.content.Context
import androidx.annotation.StringRes
import format.ViewUtils
import java.util.Locale

/** The string resource in [locale], whatever locale the context is in. */
fun Context.getLocalizedString(locale: Locale, @StringRes resId: Int): String =
    ViewUtils.getLocalizedString(this, locale, resId)
