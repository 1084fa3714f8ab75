package app.my

import app.base.BasePresenter2

/** The My tab's presenter as its fragment knows it (co.valmetro.weply.screen.my.MyFragmentPresenter). */
interface MyFragmentView : BasePresenter2
