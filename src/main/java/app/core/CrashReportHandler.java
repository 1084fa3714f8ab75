/*
 * Function1 singleton used as an error callback: it casts its argument to Throwable, touches the
 * CrashReporter singleton, calls Logger2.log and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.crash.CrashReporter;
import app.logging.Logger2;
import app.support.LambdaBase;

public final class CrashReportHandler extends LambdaBase implements Function1 {

    public static final CrashReportHandler INSTANCE = new CrashReportHandler(1);

    public CrashReportHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object error) {
        // An argument that is not a Throwable fails this cast with ClassCastException.
        Throwable throwable = (Throwable) error;
        CrashReporter.INSTANCE.getClass();
        Logger2.log();
        return Unit.INSTANCE;
    }
}
