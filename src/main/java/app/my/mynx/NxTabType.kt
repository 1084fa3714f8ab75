package app.my.mynx

import androidx.fragment.app.Fragment
import app.cash.NXCashFragment
import app.rewards.NXRewardsFragment
import app.teldano.TeldaNoFragment
import kotlin.reflect.KClass

/** The tabs of the NX screen, in pager order, each with the fragment that shows it. */
enum class NxTabType(val fragmentClass: KClass<out Fragment>) {
    ACTIVITIES(TeldaNoFragment::class),
    REWARDS(NXRewardsFragment::class),
    CASH(NXCashFragment::class)
}
