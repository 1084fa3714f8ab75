package app.artist;

import co.valmetro.weply.entity.Artist;
import co.valmetro.weply.entity.ArtistShop;

import app.base.BaseRepositoryHost;
import app.download.ShopType;
import app.language2.ShopLanguage;
import currency.CurrencyType;

/**
 * The load and select calls take the same currency, language, artist and shop arguments.
 */
public interface ArtistShopRepository extends BaseRepositoryHost {

   boolean isAvailable();

   ei.p_2 load();

   ei.p_2 loadArtistShop(CurrencyType currency, ShopLanguage language, Artist artist, ArtistShop artistShop);

   ni.b_2 observeUpdates();

   ei.p_2 selectArtistShop(CurrencyType currency, ShopLanguage language, Artist artist, ArtistShop artistShop);

   ei.p_2 loadByShopType(ShopType shopType);
}
