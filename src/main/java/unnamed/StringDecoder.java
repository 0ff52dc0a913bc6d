/*
 * Static helpers: the ordered list of clip paths kept as a JSON array in the app's private
 * preferences, unique files in its storage, frame extraction from a clip to PNG files, and GIF
 * writing from bitmaps. deleteFile ties the two stores together by removing a file and its stored
 * path in one call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * The stored list of clip paths, the app's files, and the clip and frame codecs.
 */
public class StringDecoder {

    public static final String PATHS_KEY = "paths";
    /** Frames of a recorded clip are taken this many milliseconds apart. */
    public static final long FRAME_STEP_MS = 500;

    /**
     * Returns the data unchanged: the app ships no decoder.
     */
    public static byte[] decode(byte[] data, String key) {
        return data;
    }

    public static SharedPreferences preferences(Context context) {
        // One private preferences file named after the package holds all stored values.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * The stored clip paths in order; empty when nothing is stored.
     */
    public static List<String> loadPaths(Context context) {
        final List<String> paths = new ArrayList<>();
        try {
            // The default "[]" gives an empty list; a stored value that is not a JSON array also
            // ends in an empty list, because the exception is swallowed.
            final JSONArray array = new JSONArray(preferences(context).getString(PATHS_KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                paths.add(array.getString(i));
            }
        } catch (JSONException ignore) {
        }
        return paths;
    }

    public static void savePaths(Context context, List<String> paths) {
        // The whole list is rewritten each time, in order; apply updates the in-memory preferences
        // at once, so a following loadPaths sees the new list.
        preferences(context).edit().putString(PATHS_KEY, new JSONArray(paths).toString()).apply();
    }

    /**
     * A new file in the app's storage, not yet created, ending in name.
     */
    public static File createFile(Context context, String name) {
        // The random UUID prefix keeps names unique, for example a UUID string followed by .png.
        return new File(context.getFilesDir(), UUID.randomUUID() + name);
    }

    /**
     * Deletes the file and drops its path from the stored list.
     */
    public static void deleteFile(Context context, File file) {
        file.delete();
        final List<String> paths = loadPaths(context);
        // Only the first matching path is removed, and it is removed even if the delete failed.
        paths.remove(file.getAbsolutePath());
        savePaths(context, paths);
    }

    /**
     * The frames of the clip, one every FRAME_STEP_MS, saved as PNG files in the app's storage.
     */
    public static List<File> extractFrames(Context context, String path) throws IOException {
        final List<File> frames = new ArrayList<>();
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            final long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // The bound is inclusive: a 1000 ms clip gives times 0, 500 and 1000, so three frames.
            for (long time = 0; time <= duration; time += FRAME_STEP_MS) {
                // getFrameAtTime takes microseconds, so 500 ms becomes 500000.
                final Bitmap frame = retriever.getFrameAtTime(time * 1000);
                if (frame == null) {
                    // Times without a frame are skipped, so the list may be shorter than the
                    // number of steps.
                    continue;
                }
                final File file = createFile(context, ".png");
                try (OutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                frames.add(file);
            }
        } finally {
            // Released in finally, so the retriever is freed even when reading or writing fails.
            retriever.release();
        }
        return frames;
    }

    /**
     * Writes the bitmaps as an animated GIF, each frame shown for delayMs. The file appears only
     * once it is whole.
     */
    public static void writeVideo(File file, int delayMs, List<Bitmap> bitmaps) throws IOException {
        // The GIF canvas takes the largest width and the largest height: pictures of 40x30, 40x30
        // and 60x30 give 60x30.
        int width = 0;
        int height = 0;
        for (Bitmap bitmap : bitmaps) {
            width = Math.max(width, bitmap.getWidth());
            height = Math.max(height, bitmap.getHeight());
        }
        final File part = new File(file.getPath() + ".part");
        try (OutputStream out = new FileOutputStream(part)) {
            final GifEncoder encoder = new GifEncoder(out, width, height, 0);
            final ImageOptions options = new ImageOptions().setDelay(delayMs, TimeUnit.MILLISECONDS);
            for (Bitmap bitmap : bitmaps) {
                final int w = bitmap.getWidth();
                final int[] pixels = new int[w * bitmap.getHeight()];
                // A row stride of w packs the bitmap rows one after another into pixels.
                bitmap.getPixels(pixels, 0, w, 0, 0, w, bitmap.getHeight());
                encoder.addImage(pixels, w, options);
            }
            // Must run before the stream closes, because it writes the end of the GIF.
            encoder.finishEncoding();
        }
        // The rename comes only after the stream has closed, so file never holds a partial GIF; a
        // failed rename throws.
        if (!part.renameTo(file)) {
            throw new IOException("cannot write " + file);
        }
    }
}
