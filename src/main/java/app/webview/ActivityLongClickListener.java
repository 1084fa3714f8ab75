/*
 * A long-click listener whose clickType picks a branch; every branch returns true, which tells
 * Android the long click was consumed, so no further long-press handling runs for that view.
 */
package app.webview;

import android.view.View;

import co.valmetro.weply.screen.shop.order.EximbayActivity;
import co.valmetro.weply.screen.shop.order.KakaoPayActivity;
import co.valmetro.weply.screen.shop.order.KomojuActivity;
import co.valmetro.weply.screen.shop.order.OrderActivity;
import co.valmetro.weply.screen.shop.order.TossActivity;
import co.evlera.account.ui.webview.WebViewActivity;
import co.evlera.account.ui.webview.identification.IdentificationWebViewActivity;

public final class ActivityLongClickListener implements View.OnLongClickListener {

    public final int clickType;

    public ActivityLongClickListener(int clickType) {
        this.clickType = clickType;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        // The result never depends on clickType: 0 to 4, 5 to 9, 10 and any other value, negative
        // or above 10, all return true.
        switch (this.clickType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return true;
            case 5:
                int requestCode = EximbayActivity.DEFAULT_CODE;
                return true;
            case 6:
                int requestCode2 = KakaoPayActivity.DEFAULT_CODE;
                return true;
            case 7:
                int requestCode3 = KomojuActivity.DEFAULT_CODE;
                return true;
            case 8:
                int requestCode4 = OrderActivity.DEFAULT_CODE;
                return true;
            case 9:
                int requestCode5 = TossActivity.DEFAULT_CODE;
                return true;
            case 10:
                return true; // WebViewActivity's long-click lambda: { true }
            default:
                return true; // IdentificationWebViewActivity's long-click lambda: { true }
        }
    }
}
