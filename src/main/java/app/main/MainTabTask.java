/*
 * One callback class serves several presenter tasks, chosen by kind. Kind 0 creates the
 * BadgeViewModel through the presenter. Any other kind subscribes to the presenter's load stream
 * on the main thread and registers that subscription with the presenter. invoke(Object) handles
 * the launch intent's deep link and starts the update check, and run forwards to the no-argument
 * invoke.
 */
package app.main;

import co.valmetro.weply.screen.main.MainPresenter;

import android.content.Intent;

import app.support.LambdaBase;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class MainTabTask extends LambdaBase implements Function0, Function1, Runnable {
    /**
     * 0 selects view-model creation in invoke(); any other value, including the 2 set by the
     * intent constructor, selects the load-stream path.
     */
    public final int kind;
    public final MainPresenter presenter;
    public final Intent intent;


    public MainTabTask(MainPresenter mainPresenter, int i) {
        super(0);
        this.kind = i;
        this.presenter = mainPresenter;
        // Only the intent constructor sets an intent; invoke(Object) passes it to handleDeepLink.
        this.intent = null;
    }

    /**
     * Kind 2: run once the start-up container has loaded; takes the launch intent's deep link and
     * starts the start-up check.
     */
    public MainTabTask(MainPresenter mainPresenter, Intent intent) {
        super(1);
        this.kind = 2;
        this.presenter = mainPresenter;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object container) {
        // The container argument is not read; the deep link is handled before checkUpdate runs
        // with the activity's host context.
        presenter.handleDeepLink(intent);
        presenter.checkUpdate(presenter.getActivity().getHostContext());
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        invoke();
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.kind;
        MainPresenter mainPresenter = this.presenter;
        switch (i) {
            case 0:
                BadgeViewModel badgeViewModel = (BadgeViewModel) mainPresenter.createViewModel(BadgeViewModel.class);
                result = badgeViewModel;
                break;
            default:
                Single loadStream = MainPresenter.createLoadStream(mainPresenter);
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // The load stream is moved to the main thread before anything subscribes.
                Single scheduledStream = loadStream.observeOn(scheduler);
                MainPresenterFunction function = new MainPresenterFunction(mainPresenter, 12);
                Function1Wrapper wrapper = new Function1Wrapper(15, function);
                Function1Wrapper wrapper2 = new Function1Wrapper(16, MainCallbackFunction.INSTANCE);
                // The observer takes the success consumer first and the error consumer second.
                ConsumerSingleObserver callbackObserver = new ConsumerSingleObserver(wrapper, wrapper2);
                scheduledStream.subscribe(callbackObserver);
                // The observer is also a Disposable, so registering it lets the presenter dispose
                // of the subscription later.
                mainPresenter.addDisposable(callbackObserver);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
