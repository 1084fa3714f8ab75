package returnstep1

/** The return's first step's view, under the name the click dispatcher casts it to. */
typealias ReturnStep1Fragment = returnorder2.ReturnOrderState1View
