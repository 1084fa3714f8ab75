/*
 * Supplies an ApiClient to whoever holds the provider.
 */
package async.tasks;

public interface ApiClientProvider {
    ApiClient getApiClient();
}
