package app.servicesetting

import androidx.fragment.app.Fragment
import app.artist2.ArtistFragment
import app.language3.LanguageFragment
import app.permission.PermissionFragment
import notificationsetting.NotificationSettingFragment
import ralrovel.CurrencyFragment

/**
 * The wizard's pages in pager order. CONFIRM_PERMISSION is the last one, where the notification
 * permission is asked for; it exists only from API 33 on.
 */
enum class ServiceSettingStep(val createFragment: () -> Fragment) {
    PERMISSION_INFO(::PermissionFragment),
    LANGUAGE(::LanguageFragment),
    ARTIST(::ArtistFragment),
    CURRENCY(::CurrencyFragment),
    CONFIRM_PERMISSION(::NotificationSettingFragment)
}
