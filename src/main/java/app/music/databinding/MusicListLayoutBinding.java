/*
 * Holds the views of the music list screen and one bound flag, visible. Its setter is implemented
 * in the subclass in this package, where the flag controls the info text's visibility.
 */
package app.music.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MusicListLayoutBinding extends ViewDataBinding {
    public final AppCompatTextView permissionText;
    public final TextView infoText;
    public final RecyclerView playlistView;
    public final Toolbar toolbar;
    public final TextView emptyText;
    /**
     * The subclass treats null as false, which hides the info text with GONE.
     */
    public Boolean visible;

    public MusicListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatTextView permission, TextView infoText,
                                  RecyclerView rcyMusic, Toolbar toolbar, TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.permissionText = permission;
        this.infoText = infoText;
        this.playlistView = rcyMusic;
        this.toolbar = toolbar;
        this.emptyText = tvNoData;
    }

    public abstract void setVisible(Boolean visible);
}
