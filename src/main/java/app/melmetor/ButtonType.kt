package app.melmetor

/** The support web's toolbar button: BACK slides the page in from the right, CLOSE from the bottom. */
enum class ButtonType {
    BACK,
    CLOSE
}
