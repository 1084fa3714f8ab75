package app.databinding;

import android.view.View;
import androidx.databinding.e_2;

/** Base of FrameTextBinding: holds the views that the layout gives by id. */
public abstract class FrameTextBaseBinding extends e_2 {

    public FrameTextBaseBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
