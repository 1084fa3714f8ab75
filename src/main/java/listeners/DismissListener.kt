package listeners

import app.dialog.DialogClickListener2

/** A dialog button that only closes its dialog (the dialog dismisses itself on any button). */
class DismissListener : DialogClickListener2
