package orders;

import app.support.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The POD preview's one-shot result block for the image gallery it opens: the gallery hands
 * nothing back, so its result is taken and dropped.
 */
public final class PodPreviewResultBlock extends LambdaBase implements Function2 {
    public static final PodPreviewResultBlock INSTANCE = new PodPreviewResultBlock();

    private PodPreviewResultBlock() {
        super(2);
    }

    @Override
    public final Object invoke(Object resultCode, Object data) {
        return Unit.INSTANCE;
    }
}
