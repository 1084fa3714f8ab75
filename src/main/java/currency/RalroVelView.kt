package currency

/** The currency setting's view (RalroVelScreen) under the name its confirm button reads it by. */
typealias RalroVelView = app.currency.setting.RalroVelScreen
