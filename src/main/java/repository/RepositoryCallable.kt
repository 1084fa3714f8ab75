package repository

import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * A read of the My tab's local state, as a Single made when called: kind 15 the time the notices
 * and events were last read, 13 whether a notice arrived since, 11 whether an event did.
 */
class RepositoryCallable(val kind: Int) : Callable<Single<*>> {
    override fun call(): Single<*> = when (kind) {
        15 -> Single.just(MyPageRepository.badgeReadTime())
        13 -> Single.just(MyPageRepository.flag(MyPageRepository.KEY_NEW_NOTICE))
        else -> Single.just(MyPageRepository.flag(MyPageRepository.KEY_NEW_EVENT))
    }
}
