/*
 * Holds the episode detail screen's views: text for age, date, description, status and title; an
 * image; genres as a ChipGroup with its label; and the episode, play, range, resume and server
 * buttons, all inside layout. It has no binding variable, so every value and click handler is set
 * through these fields by the code that owns the binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

/**
 * View references for the episode detail layout, fixed once at construction.
 */
public abstract class FragmentEpisodeDetailMobileBinding extends ViewDataBinding {
    public final MaterialTextView age;
    public final MaterialTextView date;
    public final MaterialTextView description;
    public final MaterialButton episodeButton;
    public final MaterialTextView genreLabel;
    /**
     * A ChipGroup rather than a text view, so genres appear as chips added to it, not as one
     * string.
     */
    public final ChipGroup genres;
    public final ImageView image;
    public final LinearLayout layout;
    public final MaterialButton playButton;
    public final MaterialButton rangeButton;
    public final MaterialButton resumeButton;
    public final MaterialButton serverButton;
    public final MaterialTextView status;
    public final MaterialTextView title;

    public FragmentEpisodeDetailMobileBinding(Object _bindingComponent, View _root, MaterialTextView age2, MaterialTextView date2, MaterialTextView description2, MaterialButton episodeButton2, MaterialTextView genreLabel2, ChipGroup genres2, ImageView image2, LinearLayout layout2, MaterialButton playButton2, MaterialButton rangeButton2, MaterialButton resumeButton2, MaterialButton serverButton2, MaterialTextView status2, MaterialTextView title2) {
        // The 0 means ViewDataBinding tracks no observable fields here.
        super(_bindingComponent, _root, 0);
        this.age = age2;
        this.date = date2;
        this.description = description2;
        this.episodeButton = episodeButton2;
        this.genreLabel = genreLabel2;
        this.genres = genres2;
        this.image = image2;
        this.layout = layout2;
        this.playButton = playButton2;
        this.rangeButton = rangeButton2;
        this.resumeButton = resumeButton2;
        this.serverButton = serverButton2;
        this.status = status2;
        this.title = title2;
    }
}
