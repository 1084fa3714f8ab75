package state

/** The step indicator's three marks: the request, the approval and the end of a return. */
enum class ViewState {
    Request,
    Approved,
    Done,
}
