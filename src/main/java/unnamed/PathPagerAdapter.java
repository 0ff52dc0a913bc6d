/*
 * Adapter for the pager: items are path strings and each page is an ImageView that fills the
 * pager, with loading left to ClipAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Full-size pages of clip paths.
 */
public class PathPagerAdapter extends ClipAdapter<String> {

    public PathPagerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ImageView view = new ImageView(context);
        // Pages must fill the pager in both directions so that one page shows at a time.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(view);
    }
}
