package returnstep2

/** The return's reason step and one of its photo slots, under the names the click dispatcher uses. */
typealias IxteRixHandler = app.ui.click.PhotoViewListener
typealias ReturnStep2View = app.ui.click.ReturnOrderState2View
