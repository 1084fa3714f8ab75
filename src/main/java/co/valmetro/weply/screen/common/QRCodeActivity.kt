/*
 * A portrait barcode scanner built on the ZXing embedded library. onCreate inflates the layout,
 * wraps the decorated barcode view in a CaptureManager set up from the launching intent and starts
 * one decode. Each later lifecycle callback runs super first and then forwards to that manager, so
 * its state follows the activity's. Key presses reach the barcode view before the default
 * handling.
 */
package co.valmetro.weply.screen.common

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import app.dispatch.ActivityDelegateOwner
import co.valmetro.weply.R
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.ViewfinderView
import com.journeyapps.barcodescanner.CaptureManager

class QRCodeActivity : ActivityDelegateOwner() {

    lateinit var decoratedBarcodeView: DecoratedBarcodeView
    lateinit var captureManger: CaptureManager

    /**
     * Any exception from an orientation request is swallowed, so a rejected request leaves the
     * current orientation rather than crashing the screen.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        try {
            super.setRequestedOrientation(requestedOrientation)
        } catch (e: Exception) {
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.hold)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Requested before super.onCreate, inside the same swallowing guard as the override
            // above.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }
        // Applied on entry with the same hold pair that finish uses on exit.
        overridePendingTransition(R.anim.hold, R.anim.hold)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_data)

        decoratedBarcodeView = findViewById(R.id.decoratedBarcodeView)
        val viewfinderView = findViewById<ViewfinderView>(R.id.zxing_viewfinder_view)

        // captureManger must be assigned here, because onResume, onPause, onDestroy and
        // onSaveInstanceState all read this lateinit field.
        captureManger = CaptureManager(this, decoratedBarcodeView).also { manager ->
            manager.initializeFromIntent(intent, savedInstanceState)
            // Start a single decode, passing the manager's callback wrapped for the decorated view
            manager.decode()
        }
    }

    override fun onResume() {
        super.onResume()
        captureManger.onResume()
    }

    override fun onPause() {
        super.onPause()
        captureManger.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManger.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The barcode view gets the key first; the default handling runs only if it does not
        // consume it.
        return decoratedBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManger.onSaveInstanceState(outState)
    }
}
