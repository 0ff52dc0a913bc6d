package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Grid cells of files, each showing its file's picture.
 */
public class FileGridAdapter extends RecyclerView.Adapter<FileGridAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(FileGridAdapter adapter, int position);
    }

    public final Context context;
    public final List<File> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public FileGridAdapter(Context context) {
        this.context = context;
    }

    public File getItem(int position) {
        return items.get(position);
    }

    public void add(File file) {
        items.add(file);
    }

    public void addAll(Collection<File> files) {
        items.addAll(files);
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
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ImageView view = new ImageView(context);
        final int size = context.getResources().getDisplayMetrics().widthPixels / 3;
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final Holder holder = new Holder(view);
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Glide.with(context).load(getItem(position)).into((ImageView) holder.itemView);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull ImageView view) {
            super(view);
        }
    }
}
