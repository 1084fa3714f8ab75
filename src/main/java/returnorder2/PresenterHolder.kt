package returnorder2

import java.util.function.Supplier

/** How the rows of the return's first step reach that step's presenter. */
abstract class PresenterHolder(val provider: Supplier<Any>)

/** The first step's presenter, as its view holds it, for the item rows. */
class EvleraLanguage(view: ReturnOrderState1View) : PresenterHolder(Supplier { view.getPresenter() })
