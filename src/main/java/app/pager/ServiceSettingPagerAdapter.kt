package app.pager

import androidx.fragment.app.Fragment
import app.base.BaseActivity2
import app.servicesetting.ServiceSettingActivity2
import app.servicesetting.ServiceSettingStep
import r8.FragmentListAdapter

/** The wizard's pages up to the last one this device has (ServiceSettingActivity2.notificationTabIndex). */
class ServiceSettingPagerAdapter(activity: BaseActivity2) : FragmentListAdapter(
    activity,
    ServiceSettingStep.values().take(ServiceSettingActivity2.notificationTabIndex + 1)
        .mapTo(ArrayList<Fragment>()) { it.createFragment() }
)
