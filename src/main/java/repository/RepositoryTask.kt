package repository

import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * A write of the My tab's local state, as a Single made when called: kind 4 marks the events read
 * ([notices] marks the notices instead).
 */
class RepositoryTask(val kind: Int, val notices: Boolean) : Callable<Single<*>> {
    override fun call(): Single<*> = MyPageRepository.getNotices(!notices)
}
