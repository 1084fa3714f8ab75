package app.servicesetting

import androidx.viewpager2.widget.ViewPager2
import co.valmetro.weply.screen.servicesetting.ServiceSettingPresenter

/** Records each page the wizard shows as a step reached, so that a restart resumes there. */
class ServiceSettingPageChangeCallback(private val owner: ServiceSettingActivity2) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val presenter = owner.getPresenter() as ServiceSettingPresenter
        presenter.getStep(position)?.let { presenter.advanceStep(it) }
    }
}
