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

    /** Runs a tracking block as app.artist.SafeRunner does: a failure in it never reaches the screen. */
    public static void tryBlock(kotlin.jvm.functions.Function0<?> block) {
        app.artist.SafeRunner.Companion.tryBlock(block);
    }
}
