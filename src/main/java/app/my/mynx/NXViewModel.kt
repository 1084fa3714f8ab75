package app.my.mynx

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The NX screen's state shared by its tabs (one per activity): the page the pager shows, and the
 * signal that a reward was granted, after which each tab loads its list again.
 */
class NXViewModel : ViewModel() {
    val selectedTabIndex = NXLiveData<Int>()
    val rewardDialogState = NXLiveData<Boolean>()

    /** The names the tabs observe them by. */
    val onChangeData get() = selectedTabIndex
    val rewardsData get() = selectedTabIndex
    val onError get() = rewardDialogState
    val errorData get() = rewardDialogState
}

/** A live value the pager and the host set from the main thread. */
class NXLiveData<T> : MutableLiveData<T>() {
    fun update(value: T) = setValue(value)
}
