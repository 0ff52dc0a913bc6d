/*
 * File grid cells: each cell is an ImageView cropped to a height of a third of the screen width,
 * and a tap reports the cell's current position to onItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

/**
 * Grid cells of files, each showing its file's picture; a tap goes to onItemClickListener.
 */
public class FileGridAdapter extends ClipAdapter<File> {

    public interface OnItemClickListener {
        void onItemClick(FileGridAdapter adapter, int position);
    }

    public OnItemClickListener onItemClickListener;

    public FileGridAdapter(Context context) {
        super(context);
    }

    public void add(File file) {
        items.add(file);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ImageView view = new ImageView(context);
        // For example, a 1080 px wide screen gives cells 360 px high.
        final int size = context.getResources().getDisplayMetrics().widthPixels / 3;
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final Holder holder = new Holder(view);
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, so it follows moves and removals; the listener
                // is also read then, so it may be set after the cells exist.
                onItemClickListener.onItemClick(this, holder.getAdapterPosition());
            }
        });
        return holder;
    }
}
