/*
 * Holds direct references to the views of a download progress layout: an action button, a loading
 * indicator, a linear progress bar and three text views. A subclass finds the views and passes
 * them in through the constructor, and the final fields never change after that.
 */
package app.ui.download;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class DownloadProgressBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ContentLoadingProgressBar loadingJob;
    public final LinearProgressIndicator progress;
    public final MaterialTextView textDescription;
    public final MaterialTextView textPercent;
    public final MaterialTextView textProgressValue;

    public DownloadProgressBinding(Object _bindingComponent, View _root, MaterialButton actionButton2, ContentLoadingProgressBar loadingJob2, LinearProgressIndicator progress2, MaterialTextView textDescription2, MaterialTextView textPercent2, MaterialTextView textProgressValue2) {
        // The 0 tells ViewDataBinding that this binding observes no fields, so it sets up no
        // change listeners.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton2;
        this.loadingJob = loadingJob2;
        this.progress = progress2;
        this.textDescription = textDescription2;
        this.textPercent = textPercent2;
        this.textProgressValue = textProgressValue2;
    }
}
