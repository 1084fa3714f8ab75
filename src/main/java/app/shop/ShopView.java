package app.shop;

import app.artist.ArtistShopContract;

public interface ShopView extends ArtistShopContract {
}
