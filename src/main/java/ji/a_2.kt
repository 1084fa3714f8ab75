package ji

/** RxAndroid's schedulers, under the shrunk name the sign presenter reads the main thread's from. */
typealias a_2 = io.reactivex.android.schedulers.AndroidSchedulers
