package app.teldano

/** The activity feed's presenter under the name its fragment is typed with. */
typealias NXPresenter = co.valmetro.weply.screen.my.mynx.activity.TeldaNoFragmentPresenter
