package app.servicesetting

/**
 * The steps of the service-setting wizard in their order; the first five are its pages, COMPLETE
 * ends it. The step reached last is stored (StepCallable) so that the wizard resumes there.
 */
enum class SelectionState {
    CONFIRM_PERMISSION,
    SELECTED_LANGUAGE,
    SELECTED_ARTIST,
    SELECTED_CURRENCY,
    ENABLE_NOTIFICATION,
    COMPLETE
}
