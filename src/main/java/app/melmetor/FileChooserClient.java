/*
 * A web chrome client that handles a page's file-input request. It keeps the WebView callback on
 * the screen and, through the screen's SupportWebPresenter, starts a permission request for
 * reading images or storage with request code 1000. The callback is only stored here and is never
 * called from this class.
 */
package app.melmetor;

import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.base.BaseActivity2;
import app.web.bridge.WebChromeHandler;
import co.valmetro.weply.screen.common.permission.PermissionManagerActivity;
import co.valmetro.weply.screen.more.help.support.SupportWebPresenter;
import intents.PermissionIntents;
import app.permission.PermissionType;

public final class FileChooserClient extends WebChromeHandler {
    public final WebDataScreen screen;

    public FileChooserClient(WebDataScreen webDataScreen) {
        super(webDataScreen);
        this.screen = webDataScreen;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // This is stored before the lock check, so a new request replaces any earlier callback
        // even while the presenter is locked.
        this.screen.fileChooserCallback = valueCallback;
        SupportWebPresenter supportWebPresenter = (SupportWebPresenter) this.screen.getPresenter();
        // While the presenter is locked, no permission screen is started, but the method still
        // returns true.
        if (!supportWebPresenter.isLocked()) {
            // API 33 and above release the lock first and ask for READ_MEDIA_IMAGES. Older
            // versions ask for READ_EXTERNAL_STORAGE and leave the lock alone.
            if (Build.VERSION.SDK_INT >= 33) {
                supportWebPresenter.releaseLock();
                int code = PermissionManagerActivity.DEFAULT_INDEX;
                BaseActivity2 activity = supportWebPresenter.getActivity();
                supportWebPresenter.startActivityForResult(PermissionIntents.create(activity.getHostContext(), PermissionType.READ_MEDIA_IMAGES), 1000);
            } else {
                int code2 = PermissionManagerActivity.DEFAULT_INDEX;
                BaseActivity2 activity2 = supportWebPresenter.getActivity();
                supportWebPresenter.startActivityForResult(PermissionIntents.create(activity2.getHostContext(), PermissionType.READ_EXTERNAL_STORAGE), 1000);
            }
        }
        // Returning true tells WebView that this client handles the chooser, so the page waits for
        // the stored callback.
        return true;
    }
}
