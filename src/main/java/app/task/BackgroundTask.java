/*
 * A QueuedTask whose execute does one of two jobs by kind. Kind 0 runs the payload as a Function0.
 * Any other kind writes a frame through the payload PeerSession's writer and passes an IOException
 * to session.fail.
 */
package app.task;

import connection.PeerSession;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

public final class BackgroundTask extends QueuedTask {
    public final int kind;
    public final Object payload;


    public BackgroundTask(int i, Object obj, String str) {
        super(str, true);
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final long execute() {
        switch (this.kind) {
            case 0:
                ((Function0) this.payload).invoke();
                break;
            default:
                PeerSession session = (PeerSession) this.payload;
                try {
                    session.writer.writeFrame(2, 0, false);
                } catch (IOException e) {
                    session.fail(e);
                }
                break;
        }
        // Returns -1 on every path, whichever kind ran.
        return -1L;
    }
}
