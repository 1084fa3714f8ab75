package app.state

import app.autoscroll.AutoScrollToggle

/** Forwards an on/off state to [callback]. */
class StateForwarder(val callback: AutoScrollToggle.StateCallback)
