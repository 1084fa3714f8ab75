/*
 * Builds IncludedLayouts around a fresh ApiTaskExecutor and the given supplier. Every result
 * shares one static MultiModeDataFetcher.
 */
package async.tasks;

import app.dispatch.IncludedLayouts;
import executors.ApiTaskExecutor;
import app.shop2.MultiModeDataFetcher;

public abstract class ApiTaskFactory {
    /**
     * Created once when the class loads and shared by every create call.
     */
    public static final MultiModeDataFetcher defaultExecutor = new MultiModeDataFetcher(26);

    public static IncludedLayouts create(int i, ResultSupplier resultSupplier) {
        return new IncludedLayouts(new ApiTaskExecutor(i), resultSupplier, defaultExecutor, 19);
    }
}
