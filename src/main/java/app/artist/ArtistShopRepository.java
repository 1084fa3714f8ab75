package app.artist;

import co.valmetro.weply.entity.Artist;
import co.valmetro.weply.entity.ArtistShop;

import app.base.BaseRepositoryHost;
import app.download.ShopType;
import app.language2.EvleraLanguage;
import currency.CurrencyType;
import io.reactivex.Single;

/**
 * The save and update calls take the same currency, language, artist and shop arguments.
 * ArtistShopSessionBase implements them for the domain objects that declare this interface.
 */
public interface ArtistShopRepository extends BaseRepositoryHost {

   Single<Boolean> saveArtistShop(CurrencyType currency, EvleraLanguage language, Artist artist, ArtistShop artistShop);

   Single<Boolean> updateUserConfiguration(CurrencyType currency, EvleraLanguage language, Artist artist, ArtistShop artistShop);

   Single<CurrencyType> saveShopType(ShopType shopType);
}
