package app.base

/**
 * The type BaseActivity2.createPresenter returns. co.valmetro.base.BasePresenter implements it,
 * so every activity presenter is one.
 */
interface ActivityPresenter
