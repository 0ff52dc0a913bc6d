/*
 * Shared RecyclerView adapter: subclasses create the cell views, while this class keeps the item
 * list and has Glide load each item, a File or a path, into its cell's ImageView.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Cells over a list of clips or pictures, each showing its item with Glide.
 */
public abstract class ClipAdapter<T> extends RecyclerView.Adapter<ClipAdapter.Holder> {

    public final Context context;
    /**
     * add, addAll and clear change this list without notifying RecyclerView, so callers must
     * notify after each change.
     */
    public final List<T> items = new ArrayList<>();

    public ClipAdapter(Context context) {
        this.context = context;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void addAll(Collection<T> more) {
        items.addAll(more);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The cast holds because Holder only accepts an ImageView.
        Glide.with(context).load(getItem(position)).into((ImageView) holder.itemView);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull ImageView view) {
            super(view);
        }
    }
}
