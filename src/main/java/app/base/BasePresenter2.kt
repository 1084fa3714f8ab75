package app.base

/**
 * The type BaseFragment2.createPresenter returns. co.valmetro.base.BaseFragmentPresenter
 * implements it, so every fragment presenter is one.
 */
interface BasePresenter2
