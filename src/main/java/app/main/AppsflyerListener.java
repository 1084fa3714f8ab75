/*
 * Receives attribution callbacks from the AppsFlyer SDK and logs each one. On a successful
 * conversion it turns the raw map into AppsflyerConversionData. If that data is a valid referral,
 * its deep link is posted to the presenter's BadgeViewModel.noticeData.
 */
package app.main;

import co.valmetro.weply.entity.AppsflyerConversionData;
import co.valmetro.weply.screen.main.MainPresenter;

import com.appsflyer.AppsFlyerConversionListener;

import formatting.CollectionFormatter;

import java.util.Map;
import java.util.Set;

import logging.Logger2;

public final class AppsflyerListener implements AppsFlyerConversionListener {
    public final MainPresenter presenter;


    public AppsflyerListener(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void onAppOpenAttribution(Map map) {
        Set entrySet;
        // The entry set is described only when both the map and its entry set are non-null; a null
        // map goes straight to logging.
        if (map != null && (entrySet = map.entrySet()) != null) {
            CollectionFormatter.describe(entrySet, null, null, null, null, 63);
        }
        Object[] args = new Object[0];
        Logger2.logInfo(args);
    }

    @Override
    public final void onAttributionFailure(String str) {
        Object[] args = new Object[0];
        Logger2.logError(args);
    }

    @Override
    public final void onConversionDataFail(String str) {
        Object[] args = new Object[0];
        Logger2.logError(args);
    }

    @Override
    public final void onConversionDataSuccess(Map map) {
        AppsflyerConversionData data;
        Set entrySet;
        if (map != null && (entrySet = map.entrySet()) != null) {
            CollectionFormatter.describe(entrySet, null, null, null, null, 63);
        }
        Object[] args = new Object[0];
        Logger2.logInfo(args);
        // A null conversion result, or one that is not a valid referral, ends the callback without
        // touching the view model.
        AppsflyerConversionData converted = AppsflyerConversionData.Companion.toConversionData(map);
        if (converted != null) {
            if (converted.isValidReferral()) {
                data = converted;
            } else {
                data = null;
            }
            if (data != null) {
                BadgeViewModel viewModel = this.presenter.getViewModel();
                // postValue hands the deep link to LiveData observers on the main thread, so this
                // callback may run on any thread.
                viewModel.noticeData.postValue(data.getDeepLink());
            }
        }
    }
}
