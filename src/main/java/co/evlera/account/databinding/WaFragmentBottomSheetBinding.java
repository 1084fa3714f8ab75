/*
 * Gives typed access to a bottom sheet layout made of a FrameLayout root around a single
 * BeNXRecyclerView. inflate builds the tree and hands it to bind. bind looks up the list by id and
 * either wraps the root and list or throws naming the missing id.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import co.evlera.account.R;
import co.evlera.account.ui.widget.BeNXRecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/** View binding for {@link co.evlera.account.R.layout#wa_fragment_bottom_sheet}. */
public final class WaFragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final BeNXRecyclerView list;

  @NonNull
  public static WaFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Attaching is done by hand after inflation, so a null root is fine only when attachToRoot is
    // false.
    View view = inflater.inflate(co.evlera.account.R.layout.wa_fragment_bottom_sheet, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  public WaFragmentBottomSheetBinding(@NonNull FrameLayout rootLayout,
                                      @NonNull BeNXRecyclerView list) {
    this.rootLayout = rootLayout;
    this.list = list;
  }

  @NonNull
  public static WaFragmentBottomSheetBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.list;
      BeNXRecyclerView list = (BeNXRecyclerView) ViewBindings.findChildViewById(view, id);
      if (list == null) {
        break missingId;
      }

      // Only the child is looked up. The root is the passed view itself, cast to FrameLayout,
      // which throws if the layout root is another type.
      return new WaFragmentBottomSheetBinding((FrameLayout) view, list);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
