/*
 * One ViewBinding class serves several small layouts: layoutType records which constructor built
 * it, and the same view fields hold different view types depending on that layout. getRoot uses
 * layoutType to return baseRoot for types 1 and 2 and rootView otherwise. The static inflate
 * builds a type-0 binding for the in-progress order row. The named getters only cast fields, so
 * each holds only for the layout type its comment names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.weply.R;

public final class LayoutRootBinding implements androidx.viewbinding.ViewBinding {

        // Selects which layout this binding was built for
        public final int layoutType;

        public final View rootView;

        public final View baseRoot;

        public final BeNXTextView firstText;

        public final BeNXTextView secondText;

        public final View fourthView;

        public final View fifthView;

        /**
         * Declared as View because the type-3 constructor stores a LinearLayoutCompat here, while
         * types 0 and 4 store text views.
         */
        public final View thirdText;

        /**
         * The only constructor that takes layoutType from the caller; for getRoot to return
         * baseRoot, pass 1 with a ConstraintLayout or 2 with a LinearLayoutCompat as baseRoot.
         */
        public LayoutRootBinding(ViewGroup baseRoot, BeNXTextView firstText, View rootView, BeNXTextView secondText, BeNXTextView thirdText, BeNXTextView fourthView, View fifthView, int layoutType) {
                this.layoutType = layoutType;
                this.baseRoot = baseRoot;
                this.firstText = firstText;
                this.rootView = rootView;
                this.secondText = secondText;
                this.thirdText = thirdText;
                this.fourthView = fourthView;
                this.fifthView = fifthView;
        }

        @Override
        public final View getRoot() {
                int layoutType = this.layoutType;
                View baseRoot = this.baseRoot;
                // Types 1 and 2 cast baseRoot, so a baseRoot of another class throws
                // ClassCastException; types 0, 3 and 4, and any other value, fall through to
                // rootView.
                switch (layoutType) {
                        case 1:
                                return (ConstraintLayout) baseRoot;
                        case 2:
                                return (LinearLayoutCompat) baseRoot;
                        default:
                                return rootView;
                }
        }

        /**
         * Layout type 0, which inflate builds: image views in baseRoot, fourthView and fifthView,
         * and text views in the three text fields.
         */
        public LayoutRootBinding(View rootView, AppCompatImageView baseRoot, BeNXTextView firstText, AppCompatImageView fourthView, BeNXTextView secondText, AppCompatImageView fifthView, BeNXTextView thirdText) {
                this.layoutType = 0;
                this.rootView = rootView;
                this.baseRoot = baseRoot;
                this.firstText = firstText;
                this.fourthView = fourthView;
                this.secondText = secondText;
                this.fifthView = fifthView;
                this.thirdText = thirdText;
        }

        /**
         * Layout type 4: a LinearLayout in baseRoot and two Guidelines in fourthView and
         * fifthView.
         */
        public LayoutRootBinding(View rootView, LinearLayout baseRoot, BeNXTextView firstText, BeNXTextView secondText, Guideline fourthView, Guideline fifthView, BeNXTextView thirdText) {
                this.layoutType = 4;
                this.rootView = rootView;
                this.baseRoot = baseRoot;
                this.firstText = firstText;
                this.secondText = secondText;
                this.fourthView = fourthView;
                this.fifthView = fifthView;
                this.thirdText = thirdText;
        }

        /**
         * Layout type 3: image views in baseRoot and fourthView, which the new-mark getters read,
         * and LinearLayoutCompat containers in fifthView and thirdText.
         */
        public LayoutRootBinding(View rootView, LinearLayoutCompat fifthView, AppCompatImageView baseRoot, BeNXTextView firstText, BeNXTextView secondText, LinearLayoutCompat thirdText, AppCompatImageView fourthView) {
                this.layoutType = 3;
                this.rootView = rootView;
                this.fifthView = fifthView;
                this.baseRoot = baseRoot;
                this.firstText = firstText;
                this.secondText = secondText;
                this.thirdText = thirdText;
                this.fourthView = fourthView;
        }

        /**
         * The in-progress order row of the My tab (view_my_in_progress_order), added to parent.
         * Layout type 0: the product image in baseRoot, the name in firstText, the members-only
         * mark in fourthView, the order count in secondText, the arrow in fifthView and the
         * status in thirdText.
         */
        public static LayoutRootBinding inflate(LayoutInflater inflater, ViewGroup parent) {
                // Inflated with attachToParent false and then added by hand, so parent already
                // holds the row when the binding is built; findViewById returns null for any id
                // missing from the layout.
                View root = inflater.inflate(R.layout.view_my_in_progress_order, parent, false);
                parent.addView(root);
                return new LayoutRootBinding(root, (AppCompatImageView) root.findViewById(R.id.productImageView),
                        (BeNXTextView) root.findViewById(R.id.nameTextView), (AppCompatImageView) root.findViewById(R.id.membershipOnlyImageView),
                        (BeNXTextView) root.findViewById(R.id.orderCountTextView), (AppCompatImageView) root.findViewById(R.id.nextImageView),
                        (BeNXTextView) root.findViewById(R.id.shippingStatusTextView));
        }

        // The names the in-progress order row reads its views by (layout type 0).
        public AppCompatImageView getProductImageView() { return (AppCompatImageView) baseRoot; }
        public BeNXTextView getNameTextView() { return firstText; }
        /**
         * These casts hold for a type-0 binding; on a type-4 binding fourthView holds a Guideline
         * and baseRoot a LinearLayout, so the image-view getters would throw ClassCastException.
         */
        public AppCompatImageView getMembershipOnlyImageView() { return (AppCompatImageView) fourthView; }
        public BeNXTextView getOrderCountTextView() { return secondText; }
        public BeNXTextView getShippingStatusTextView() { return (BeNXTextView) thirdText; }

        // The names the My tab's welcome view reads its new marks by (layout type 3).
        public AppCompatImageView getEventNewImageView() { return (AppCompatImageView) baseRoot; }
        public AppCompatImageView getNoticeNewImageView() { return (AppCompatImageView) fourthView; }
}
