package app.main;

import co.valmetro.weply.screen.main.MainPresenter;

import app.support.LambdaBase;

import ei.o_2;
import ei.p_2;

import fi.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import observers.CallbackObserver;

import tasks.m_2;

public final class MainTabTask extends LambdaBase implements Function0 {
    public final int kind;
    public final MainPresenter presenter;


    public MainTabTask(MainPresenter mainPresenter, int i) {
        super(0);
        this.kind = i;
        this.presenter = mainPresenter;
    }

    /**
     * Kind 0 returns the BadgeViewModel. Any other kind starts the load and returns Unit, so the
     * result type depends on kind.
     */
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
                p_2 loadStream = MainPresenter.createLoadStream(mainPresenter);
                o_2 scheduler = c_2.a();
                // The load stream is wrapped with the scheduler from c_2.a() before anything
                // subscribes.
                p_2 scheduledStream = new m_2(loadStream, scheduler, 0);
                MainPresenterFunction function = new MainPresenterFunction(mainPresenter, 12);
                Function1Wrapper wrapper = new Function1Wrapper(15, function);
                Function1Wrapper wrapper2 = new Function1Wrapper(16, MainCallbackFunction.INSTANCE);
                CallbackObserver callbackObserver = new CallbackObserver(0, wrapper, wrapper2);
                // Subscription happens first, and then the observer is passed to addDisposable.
                scheduledStream.g(callbackObserver);
                mainPresenter.addDisposable(callbackObserver);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
