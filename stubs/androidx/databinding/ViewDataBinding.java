/*
 * Stand-in for ViewDataBinding of androidx.databinding:databinding-runtime, which no registry here
 * serves. It holds only what the generated bindings of app/databinding and their callers use: the
 * root, the pending-binding cycle (invalidateAll, hasPendingBindings, executeBindings,
 * requestRebind), the link to a containing binding, IncludedLayouts, and mapBindings, which walks
 * an inflated layout and fills the binding's view slots.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ViewDataBinding implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    private final View mRoot;
    protected final Object mBindingComponent;
    /** The binding of the layout that includes this one; it runs this binding's updates. */
    public ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        mRoot = root;
        mBindingComponent = bindingComponent;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Schedules executePendingBindings on the main thread, once, or hands it to the container. */
    protected void requestRebind() {
        ViewDataBinding container = mContainingBinding;
        if (container != null) {
            container.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        new Handler(Looper.getMainLooper()).post(mRebindRunnable);
    }

    /** Brings the views up to date with the variables now, on the calling (main) thread. */
    public void executePendingBindings() {
        ViewDataBinding container = mContainingBinding;
        if (container == null) {
            executeBindingsInternal();
        } else {
            container.executePendingBindings();
        }
    }

    public void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** The binding that a generated constructor stored on its root view, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object tag = view.getTag(co.valmetro.weply.R.id.dataBinding);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /**
     * Walks the view tree under root and returns the views by slot: the root (tag
     * "layout/NAME_0") in slot 0, a view tagged "binding_N" in slot N, a view whose id
     * viewsWithIds maps in that slot, and for an included layout (a child whose tag is the
     * "layout/NAME_0" of a layout that includes names) the binding of that layout in the slot the
     * includes give it. Public here (the library's is protected) since the app's DataBinderMapperImpl
     * calls it too.
     */
    public static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(Object bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        boolean isBound = false;
        if (isRoot && tag instanceof String && ((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
            String layoutTag = (String) tag;
            int index = Integer.parseInt(layoutTag.substring(layoutTag.lastIndexOf('_') + 1));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            int index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            int include = includes == null ? -1 : includes.slotFor(child.getTag(), bindings);
            if (include >= 0) {
                bindings[includes.indexes.get(include)] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds.get(include));
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The layouts that a binding includes, with the slot each included binding takes. */
    public static class IncludedLayouts {
        final List<String> layouts = new ArrayList<>();
        final List<Integer> indexes = new ArrayList<>();
        final List<Integer> layoutIds = new ArrayList<>();

        public IncludedLayouts(int bindingCount) {
        }

        public void setIncludes(int[] indexes, int[] layoutIds, String[] layouts) {
            this.layouts.addAll(Arrays.asList(layouts));
            for (int i = 0; i < indexes.length; i++) {
                this.indexes.add(indexes[i]);
                this.layoutIds.add(layoutIds[i]);
            }
        }

        /** The first include whose layout the tag names and whose slot is still empty, or -1. */
        int slotFor(Object tag, Object[] bindings) {
            if (!(tag instanceof String)) {
                return -1;
            }
            String layoutTag = (String) tag;
            if (!layoutTag.startsWith(LAYOUT_TAG_PREFIX) || !layoutTag.endsWith("_0")) {
                return -1;
            }
            String name = layoutTag.substring(LAYOUT_TAG_PREFIX.length(), layoutTag.length() - 2);
            for (int i = 0; i < layouts.size(); i++) {
                if (layouts.get(i).equals(name) && bindings[indexes.get(i)] == null) {
                    return i;
                }
            }
            return -1;
        }
    }
}
