package app.services;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import app.artist.SafeRunner;
import kotlin.jvm.functions.Function0;

public abstract class AnalyticsServices {
    public static final Scheduler primaryService;
    public static final Scheduler secondaryService;

    static {
        // RxJava's schedulers: computation (primary) and io (secondary).
        primaryService = Schedulers.computation();
        secondaryService = Schedulers.io();
    }

    /** Runs a tracking block; a failure inside it is logged and dropped (SafeRunner). */
    public static void tryBlock(Function0<?> block) {
        SafeRunner.tryBlock(block);
    }
}
