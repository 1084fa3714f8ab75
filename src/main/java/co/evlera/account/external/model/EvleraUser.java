/*
 * Plain holder for a user's id, email, nickname, join country and whether the service is
 * connected. toString builds a multi-line form through AccountBuilders.newBuilder, and
 * GetMeListener and ShowProfilePageListener deliver it.
 */
package co.evlera.account.external.model;

import co.evlera.account.AccountBuilders;

/**
 * Not Parcelable, unlike EvleraToken, so it cannot be put into an Intent extra as it is.
 */
public class EvleraUser {
    public String userId;
    public String email;
    public String nickname;
    public String joinCountry;
    public boolean serviceConnected;

    public EvleraUser(
            String userId,
            String email,
            String nickname,
            String joinCountry,
            boolean serviceConnected
    ) {
        this.userId = userId;
        this.email = email;
        this.nickname = nickname;
        this.joinCountry = joinCountry;
        this.serviceConnected = serviceConnected;
    }

    /**
     * String fields are wrapped in single quotes, while the boolean is printed bare.
     */
    @Override
    public String toString() {
        return AccountBuilders.newBuilder("EvleraUser{\n userId='")
                .append(userId).append('\'')
                .append("\n email='").append(email).append('\'')
                .append("\n nickname='").append(nickname).append('\'')
                .append("\n joinCountry='").append(joinCountry).append('\'')
                .append("\n serviceConnected=").append(serviceConnected)
                .append("\n}").toString();
    }
}
