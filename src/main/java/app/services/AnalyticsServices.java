package app.services;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

public abstract class AnalyticsServices {
    public static final Scheduler primaryService;
    public static final Scheduler secondaryService;

    static {
        // RxJava's schedulers: computation (primary) and io (secondary).
        primaryService = Schedulers.computation();
        secondaryService = Schedulers.io();
    }
}
