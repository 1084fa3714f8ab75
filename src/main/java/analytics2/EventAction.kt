package analytics2

/**
 * What the user did on a tracked screen. The order is fixed: ActionSwitchMaps and ModeSwitchMaps
 * hold these ordinals (RESULT is 3, VIEW 0, CLICK 1).
 */
enum class EventAction(val code: String) {
    VIEW("view"),
    CLICK("click"),
    IMPRESSION("impression"),
    RESULT("result");

    val value: String get() = code
}
