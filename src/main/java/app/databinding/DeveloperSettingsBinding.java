/*
 * Binds the developer settings screen: a toolbar, a RadioGroup with four radio buttons, an edit
 * text, a text view and a confirm button. The constructor maps nine ids into a ten-slot array via
 * mapBindings. It then only casts each view to its expected class and keeps none of them, so this
 * class gives later code no reference to them. Rebind state lives in dirtyFlags, guarded by the
 * binding's monitor; invalidateAll() marks it and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXRadioButton;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class DeveloperSettingsBinding extends BaseBinding {

    public static final SparseIntArray indexByViewId = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        indexByViewId.put(R.id.toolbarView, 1);
        indexByViewId.put(R.id.radioGroup, 2);
        indexByViewId.put(R.id.devRadioButton, 3);
        indexByViewId.put(R.id.qaRadioButton, 4);
        indexByViewId.put(R.id.productRadioButton, 5);
        indexByViewId.put(R.id.directRadioButton, 6);
        indexByViewId.put(R.id.directEditText, 7);
        indexByViewId.put(R.id.testWebPageTextView, 8);
        indexByViewId.put(R.id.confirmTextView, 9);
    }

    public DeveloperSettingsBinding(View view) {
        this(view, mapBindings(null, view, 10, null, indexByViewId));
    }

    private DeveloperSettingsBinding(View root, Object[] args) {
        // No view is passed up to BaseBinding. The only link this constructor leaves is the
        // binding itself, tagged on root below.
        super(0, root, null);
        // views the base binding does not keep are still type-checked
        SolidButton confirmTextView = (SolidButton) args[9];
        BeNXRadioButton devRadioButton = (BeNXRadioButton) args[3];
        BeNXEditText directEditText = (BeNXEditText) args[7];
        BeNXRadioButton directRadioButton = (BeNXRadioButton) args[6];
        BeNXRadioButton productRadioButton = (BeNXRadioButton) args[5];
        BeNXRadioButton qaRadioButton = (BeNXRadioButton) args[4];
        RadioGroup radioGroup = (RadioGroup) args[2];
        BeNXTextView testWebPageTextView = (BeNXTextView) args[8];
        BeNXToolbarView toolbarView = (BeNXToolbarView) args[1];
        ((ConstraintLayout) args[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears every bit, leaving hasPendingBindings() false until invalidateAll() runs.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // invalidateAll() is the constructor's last step, so every new instance starts with
            // bit 0 set and a rebind requested.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
