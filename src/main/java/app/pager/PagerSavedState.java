/*
 * Saved state for the pager. It holds the superclass state, then listId, page and a nested
 * parcelable, written and read in the same order.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import k.b3_2;

public final class PagerSavedState extends View.BaseSavedState {

   public static final Parcelable.Creator<PagerSavedState> CREATOR = new b3_2(6);
   public int listId;
   public int page;
   public Parcelable pageState;


   /**
    * Reads the fields in the order writeToParcel writes them; changing one order without the other
    * corrupts the restored state.
    */
   public PagerSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      this.listId = parcel.readInt();
      this.page = parcel.readInt();
      this.pageState = parcel.readParcelable(loader);
   }

   /**
    * Leaves listId and page at 0 and pageState null until the caller fills them in.
    */
   public PagerSavedState(Parcelable superState) {
      super(superState);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.listId);
      parcel.writeInt(this.page);
      parcel.writeParcelable(this.pageState, flags);
   }
}
