package currency

/** A settings screen's step handed to RxJava as a mapper or a consumer (app.main.Function1Wrapper). */
typealias SettingLambda = app.main.Function1Wrapper
