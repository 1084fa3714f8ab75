package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of FrameTextBinding: holds the views that the layout gives by id. */
public abstract class FrameTextBaseBinding extends ViewDataBinding {

    public FrameTextBaseBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
