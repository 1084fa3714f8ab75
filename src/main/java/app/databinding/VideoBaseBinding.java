/*
 * Holds seven views of a video layout (stroke and solid buttons, two images, a FrameLayout, a
 * VideoView and a text) and gives six of them a second name. The constructor sets each primary
 * field and then copies it into its alias, so both names always point at the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;

import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.SmallSolidButton;
import co.valmetro.evlera.widget.SmallStrokeButton;

public abstract class VideoBaseBinding extends androidx.databinding.ViewDataBinding {

    public final SmallStrokeButton strokeButton;

    public final SmallSolidButton solidButton;

    public final AppCompatImageView imageView;

    public final FrameLayout frameLayout;

    public final VideoView videoView;

    public final AppCompatImageView secondImageView;

    public final BeNXTextView textView;
    /** The same views under their layout ids, as the views that use this binding read them. */
    public final AppCompatImageView playImageView;
    public final VideoView emblemVideoView;
    public final SmallSolidButton downloadTextView;
    public final AppCompatImageView emblemImageView;
    public final FrameLayout videoContainer;
    public final BeNXTextView descriptionTextView;

    public VideoBaseBinding(Object obj, View view, SmallStrokeButton strokeButton, SmallSolidButton solidButton, AppCompatImageView imageView, FrameLayout frameLayout, VideoView videoView, AppCompatImageView secondImageView, BeNXTextView textView) {
        super(0, view, obj);
        this.strokeButton = strokeButton;
        this.solidButton = solidButton;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.videoView = videoView;
        this.secondImageView = secondImageView;
        this.textView = textView;
        // These copies read the fields set just above, so they must stay after those assignments.
        // playImageView gets the second image and emblemImageView the first.
        this.playImageView = this.secondImageView;
        this.emblemVideoView = this.videoView;
        // downloadTextView is the SmallSolidButton, and strokeButton is the only view with no
        // alias.
        this.downloadTextView = this.solidButton;
        this.emblemImageView = this.imageView;
        this.videoContainer = this.frameLayout;
        this.descriptionTextView = this.textView;
    }
}
