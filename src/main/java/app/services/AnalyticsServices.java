package app.services;

import ei.o_2;

import scheduling.SchedulerTask;

import streams.StreamCloser;

import workers.WorkerState;

public abstract class AnalyticsServices {
    public static final o_2 primaryService;
    public static final o_2 secondaryService;

    static {
        // Schedulers are created in the order 5, 2, 3, 4. Only the results for 2 and 3 are kept.
        StreamCloser.createScheduler(new SchedulerTask(5));
        primaryService = StreamCloser.createScheduler(new SchedulerTask(2));
        secondaryService = StreamCloser.createScheduler(new SchedulerTask(3));
        // Reading the field makes sure WorkerState is initialized.
        int state = WorkerState.state;
        // This runs only after WorkerState has initialized.
        StreamCloser.createScheduler(new SchedulerTask(4));
    }
}
