/*
 * Holds the settings that EvleraAccountClient.init passes to EvleraService.initialize, filled in
 * through a chained Builder. Each Builder setter changes its field and returns the same Builder,
 * so calls chain and a later call to the same setter wins. build copies the current values into a
 * new config with final fields. The social account list is the Builder's own list rather than a
 * copy, so all configs built from one Builder share it, and accounts added after build appear in
 * them too.
 */
package co.evlera.account.external;

import co.evlera.account.defines.ClientLogServer;
import co.evlera.account.defines.EvleraAccountServer;
import co.evlera.account.external.social.SocialAccount;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class EvleraAccountClientConfig {

    public final ArrayList<SocialAccount> socialAccounts;
    public final String deviceId;
    public final String clientId;
    public final String clientSecret;
    public final EvleraAccountServer server;
    public final ClientLogServer logServer;
    public final boolean showLog;
    public final long connectTimeout;
    public final long writeTimeout;
    public final long readTimeout;

    public EvleraAccountClientConfig(@NotNull Builder builder) {
        socialAccounts = Builder.getSocialAccounts(builder);
        deviceId = Builder.getDeviceId(builder);
        clientId = Builder.getClientId(builder);
        clientSecret = Builder.getClientSecret(builder);
        server = Builder.getServer(builder);
        logServer = Builder.getLogServer(builder);
        showLog = Builder.getShowLog(builder);
        connectTimeout = Builder.getConnectTimeout(builder);
        writeTimeout = Builder.getWriteTimeout(builder);
        readTimeout = Builder.getReadTimeout(builder);
    }

    public static class Builder {

        public final ArrayList<SocialAccount> socialAccounts = new ArrayList<>();
        /**
         * deviceId starts as an empty string, while clientId and clientSecret stay null until
         * setClient is called.
         */
        public String deviceId = "";
        public String clientId;
        public String clientSecret;
        /**
         * Both servers are PRODUCT unless selectServer or selectLogServer picks another.
         */
        public EvleraAccountServer server = EvleraAccountServer.PRODUCT;
        public ClientLogServer logServer = ClientLogServer.PRODUCT;
        public boolean showLog = false;
        /**
         * All three timeouts default to -1. Whatever value is set is handed unchanged to
         * EvleraService.initialize.
         */
        public long connectTimeout = -1;
        public long writeTimeout = -1;
        public long readTimeout = -1;

        /**
         * These static getters let the config constructor read the Builder; they add no checks or
         * defaults.
         */
        public static ArrayList<SocialAccount> getSocialAccounts(Builder builder) {
            return builder.socialAccounts;
        }

        public static String getDeviceId(Builder builder) {
            return builder.deviceId;
        }

        public static String getClientId(Builder builder) {
            return builder.clientId;
        }

        public static String getClientSecret(Builder builder) {
            return builder.clientSecret;
        }

        public static EvleraAccountServer getServer(Builder builder) {
            return builder.server;
        }

        public static ClientLogServer getLogServer(Builder builder) {
            return builder.logServer;
        }

        public static boolean getShowLog(Builder builder) {
            return builder.showLog;
        }

        public static long getConnectTimeout(Builder builder) {
            return builder.connectTimeout;
        }

        public static long getWriteTimeout(Builder builder) {
            return builder.writeTimeout;
        }

        public static long getReadTimeout(Builder builder) {
            return builder.readTimeout;
        }

        public final Builder selectServer(@NotNull EvleraAccountServer server) {
            this.server = server;
            return this;
        }

        public final Builder selectLogServer(@NotNull ClientLogServer logServer) {
            this.logServer = logServer;
            return this;
        }

        public final Builder showLog(boolean useLog) {
            this.showLog = useLog;
            return this;
        }

        /**
         * Appends with no duplicate check, so adding the same account twice lists it twice.
         */
        public final Builder addSocialAccount(@NotNull SocialAccount account) {
            this.socialAccounts.add(account);
            return this;
        }

        /**
         * Accepts null, which then replaces the empty-string default.
         */
        public final Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public final Builder setHttpConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public final Builder setHttpWriteTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public final Builder setHttpReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        /**
         * Sets both values together; neither is checked, so build still succeeds with both null if
         * setClient is never called.
         */
        public final Builder setClient(String clientId, String clientSecret) {
            this.clientId = clientId;
            this.clientSecret = clientSecret;
            return this;
        }

        /**
         * Each call makes a new config. Values other than the list are copied at this moment, so
         * later setter calls do not change configs already built.
         */
        public final EvleraAccountClientConfig build() {
            return new EvleraAccountClientConfig(this);
        }

    }

}
