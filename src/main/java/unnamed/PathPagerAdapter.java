package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Full-size pages of clip paths.
 */
public class PathPagerAdapter extends RecyclerView.Adapter<FileGridAdapter.Holder> {

    public final Context context;
    public final List<String> items = new ArrayList<>();

    public PathPagerAdapter(Context context) {
        this.context = context;
    }

    public String getItem(int position) {
        return items.get(position);
    }

    public void addAll(Collection<String> paths) {
        items.addAll(paths);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public FileGridAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ImageView view = new ImageView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new FileGridAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FileGridAdapter.Holder holder, int position) {
        Glide.with(context).load(getItem(position)).into((ImageView) holder.itemView);
    }
}
