/*
 * Central catalogue of page-path and action-name constants used to tag analytics events, plus a
 * helper that joins action parts into one dotted name.
 */
package co.evlera.account.analytics.model

object EventProperty {

    /**
     * These values are passed as a property's pageId, and most take the form prefix/screen.
     */
    object Page {

        const val POP_UP_INPUT_EMAIL = "pop_up/input_email"
        const val POP_UP_SNS_CONNECT = "pop_up/sns_connect"
        const val POP_UP_PW_EMAIL_SENT = "pop_up_pw_email_sent"

        const val LOGIN_ACCOUNT = "login/account"
        const val LOGIN_EMAIL_VERIFY = "login/email_verify"
        const val LOGIN_AGREE = "login/agree"
        const val LOGIN_INPUT_NICKNAME = "login/input_nickname"
        const val LOGIN_SIGNUP = "login/signup"
        const val LOGIN_PW_RESET = "login/pw_reset"
        const val LOGIN_PW_SETUP = "login/pw_setup"
        const val LOGIN_ERROR = "login/error"

        const val LOGIN_SNS_ACCOUNT_EXIST = "login_sns/account_exist"
        const val LOGIN_SNS_EMAIL_VERIFY = "login_sns/email_verify"
        const val LOGIN_SNS_AGREE = "login_sns/agree"
        const val LOGIN_SNS_INPUT_NICKNAME = "login_sns/input_nickname"
        const val LOGIN_SNS_INPUT_EMAIL = "login_sns/input_email"
        const val LOGIN_SNS_INPUT_PW = "login_sns/input_pw"
        const val LOGIN_SNS_ERROR = "login_sns/error"
    }

    /**
     * Single-word action names that can be combined through getAction into one action id.
     */
    object Action {
        const val CLOSE = "close"
        const val TOP = "top"
        const val VIEW = "view"
        const val BOTTOM = "bottom"
        const val CANCEL = "cancel"
        const val OK = "ok"
        const val CONNECT = "connect"
        const val MIDDLE = "middle"
        const val TO_LOGIN = "to_login"
        const val BACK = "back"
        const val FORGET_PW = "forget_pw"
        const val SIGN_UP = "sign_up"
        const val NEXT = "next"
        const val LOGIN = "login"
        const val CLICK = "click"
        const val SNS = "sns"
    }

    /**
     * Joins the parts in the given order with dots, for example getAction(Action.TOP,
     * Action.CLOSE) gives "top.close"; a single part is returned unchanged, and no escaping is
     * done, so a part that itself contains a dot cannot be told apart afterwards.
     */
    fun getAction(vararg strings: String): String {
        return strings.joinToString(separator = ".")
    }
}
