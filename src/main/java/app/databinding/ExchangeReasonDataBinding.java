/*
 * Stores the eight views of a reason section as final fields for a data binding subclass to fill:
 * three photo image views inside a photo layout, plus the reason and comment texts. The
 * constructor only assigns them and passes 0 local fields and the given component up to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of ReviewPhotosBinding2: holds the views that the layout gives by id. */
public abstract class ExchangeReasonDataBinding extends ViewDataBinding {
    public final AppCompatImageView photo1ImageView;
    public final AppCompatImageView photo2ImageView;
    public final AppCompatImageView photo3ImageView;
    public final LinearLayout photosLayout;
    public final BeNXTextView photosTitleTextView;
    public final BeNXTextView reasonTypeTextView;
    public final BeNXTextView userCommentTextView;
    public final BeNXTextView userCommentTitleTextView;

    /**
     * The three AppCompatImageViews come first and the four BeNXTextViews last. Swapping two of
     * the same type still compiles, so callers must keep this order, with photo1 before photo2
     * before photo3.
     */
    public ExchangeReasonDataBinding(Object bindingComponent, View root, AppCompatImageView photo1ImageView, AppCompatImageView photo2ImageView, AppCompatImageView photo3ImageView, LinearLayout photosLayout, BeNXTextView photosTitleTextView, BeNXTextView reasonTypeTextView, BeNXTextView userCommentTextView, BeNXTextView userCommentTitleTextView) {
        super(0, root, bindingComponent);
        this.photo1ImageView = photo1ImageView;
        this.photo2ImageView = photo2ImageView;
        this.photo3ImageView = photo3ImageView;
        this.photosLayout = photosLayout;
        this.photosTitleTextView = photosTitleTextView;
        this.reasonTypeTextView = reasonTypeTextView;
        this.userCommentTextView = userCommentTextView;
        this.userCommentTitleTextView = userCommentTitleTextView;
    }
}
