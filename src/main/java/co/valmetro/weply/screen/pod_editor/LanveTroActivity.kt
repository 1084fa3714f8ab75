package co.valmetro.weply.screen.pod_editor

import android.os.Bundle
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.artist.ActivityFactory
import lanvetro.LanveTroDomain
import app.lanvetro.LanveTroView

/**
 * Each activity instance builds its own presenter with a fresh LanveTroDomain, and a separate
 * LanveTroView.
 */
class LanveTroActivity : BaseActivity2() {
    public override fun createPresenter(): ActivityPresenter {
        return LanveTroPresenter(this, LanveTroDomain())
    }

    public override fun createView(): ActivityFactory {
        return LanveTroView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
