package toast

/** The app's toast (show(context, message, duration)) under the name the order-complete screen uses. */
typealias ToastUtil = ui.spinner.StyledToast
