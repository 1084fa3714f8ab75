/*
 * Abstract ViewDataBinding subclass that passes its three constructor arguments straight through.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
