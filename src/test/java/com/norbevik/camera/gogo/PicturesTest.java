/*
 * Robolectric tests of making a GIF from picked pictures: three solid-colour PNGs are put in the
 * public Pictures folder, picked through PickerActivity into Fenc, reordered, removed and
 * restored, then merged, and the GIF's frames, colours and delays are read back with ImageIO.
 * Further tests cover too few pictures, stopping a merge, and the editor route from home that
 * copies a picked picture and starts the recorder.
 */
package com.norbevik.camera.gogo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

import unnamed.MergeResultDialog;
import unnamed.PickerActivity;
import unnamed.StringDecoder;
import unnamed.TaskPool;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    /**
     * Opaque red, green and blue in ARGB; each picture is filled with one of them.
     */
    static final int[] COLORS = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF};
    final List<File> pictures = new ArrayList<>();

    @Before
    public void putPicturesOfThreeColours() throws Exception {
        final File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the folder already exists, hence the isDirectory fallback.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        for (int i = 0; i < COLORS.length; i++) {
            // Widths are 40, 40 and 60 (i / 2 is integer division) with a height of 30, so the
            // last picture is larger than the others.
            final BufferedImage image = new BufferedImage(40 + 20 * (i / 2), 30, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, COLORS[i]);
                }
            }
            final File file = new File(folder, "picture" + i + ".png");
            ImageIO.write(image, "png", file);
            pictures.add(file);
        }
    }

    /** In the picker that from opened, checks the pictures at the positions and returns them to from. */
    static void pick(ActivityController<? extends Activity> from, int... positions) {
        // peek leaves the request queued for follow below, and its intent is kept because
        // receiveResult matches the result to the request by that intent.
        final Intent request = shadowOf(from.get()).peekNextStartedActivityForResult().intent;
        final PickerActivity picker = App.follow(from.get(), PickerActivity.class).get();
        for (int position : positions) {
            picker.list.setItemChecked(position, true);
        }
        picker.done();
        // Delivers the picker's result code and data to from as if the picker had finished.
        shadowOf(from.get()).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Home, create, and the pictures at the positions picked. */
    static Fenc createWith(int... positions) throws Exception {
        final Genc home = App.home().get();
        home.findViewById(R.id.v_create).performClick();
        final ActivityController<Fenc> create = App.follow(home, Fenc.class);
        create.get().findViewById(R.id.v_select).performClick();
        pick(create, positions);
        return create.get();
    }

    /** Waits for the merge and for the UI work it posts; a stopped merge may still be running. */
    static void awaitMerge(Fenc create) throws Exception {
        try {
            // Only one merge task is expected, so the first pending future is the merge.
            create.pendingTasks.values().iterator().next().get();
        } catch (CancellationException stopped) {
            // cancel does not wait for a running task, so the pool's active count is polled every
            // 20 ms until the interrupted merge has ended.
            while (((ThreadPoolExecutor) TaskPool.executor).getActiveCount() > 0) {
                Thread.sleep(20);
            }
        }
        // Runs what the merge posted to the main thread, so the results the test checks next are
        // on screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView.ViewHolder cell(Fenc create, int position) {
        // Runs posted main-thread work first, so the lookup sees the grid after the last change.
        shadowOf(Looper.getMainLooper()).idle();
        return create.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void pickedPicturesMergeIntoGifInGridOrder() throws Exception {
        final Fenc create = createWith(0, 1, 2);
        // Positions 0, 1 and 2 come back as picture0 to picture2, in that order.
        assertEquals(pictures, create.adapter.items);

        // Moving 2 to 1 and then 1 to 0 turns [p0, p1, p2] into [p0, p2, p1] and then into [p2,
        // p0, p1].
        create.swipeCallback.onMove(create.recyclerView, cell(create, 2), cell(create, 1));
        create.swipeCallback.onMove(create.recyclerView, cell(create, 1), cell(create, 0));
        final List<File> order = List.of(pictures.get(2), pictures.get(0), pictures.get(1));
        assertEquals(order, create.adapter.items);
        // Swipes p0 out of the middle; the snackbar undo below returns it to the same slot.
        create.swipeCallback.onSwiped(cell(create, 1), ItemTouchHelper.LEFT);
        assertEquals(2, create.adapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(order, create.adapter.items);

        // Speed reads 24 by default and 2 at progress 0.
        assertEquals("24", create.speedText.getText().toString());
        create.speedSeekBar.setProgress(0);
        assertEquals("2", create.speedText.getText().toString());
        create.findViewById(R.id.v_start).performClick();
        // The loading view and the merging hint show as soon as start is tapped, before the merge
        // is done.
        assertEquals(View.VISIBLE, create.findViewById(R.id.v_loading).getVisibility());
        assertEquals(create.getString(R.string.string_merging), create.hintText.getText().toString());
        awaitMerge(create);

        assertTrue(ShadowDialog.getLatestDialog() instanceof MergeResultDialog);
        assertEquals(View.GONE, create.findViewById(R.id.v_loading).getVisibility());
        final ImageReader gif = ImageIO.getImageReadersByFormatName("gif").next();
        // The new GIF is the first stored path, because storage was empty before.
        gif.setInput(ImageIO.createImageInputStream(new File(StringDecoder.loadPaths(create).get(0))));
        // Passing true makes the reader count every frame, and there is one frame per kept
        // picture.
        assertEquals(3, gif.getNumImages(true));
        final int[] colors = new int[3];
        for (int i = 0; i < 3; i++) {
            // Each picture is one solid colour, so any pixel inside the smallest, 40x30, picture,
            // such as (5, 5), gives its colour.
            colors[i] = gif.read(i).getRGB(5, 5);
            final IIOMetadataNode frame = (IIOMetadataNode) gif.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
            // GIF delays are kept in hundredths of a second, so 50 means each frame shows for 500
            // ms at speed 2.
            assertEquals("50", ((IIOMetadataNode) frame.getElementsByTagName("GraphicControlExtension").item(0)).getAttribute("delayTime"));
        }
        // Frame colours follow the grid order after the moves, not the pick order.
        assertArrayEquals(new int[]{COLORS[2], COLORS[0], COLORS[1]}, colors);
    }

    @Test
    public void startWithOnePictureAsksForMoreAndItsActionOpensPicker() throws Exception {
        final Fenc create = createWith(0);
        // Starting with a single picture shows a snackbar asking for more and never shows the
        // loading view.
        create.findViewById(R.id.v_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(create.getString(R.string.string_need_two),
                ((TextView) create.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(View.GONE, create.findViewById(R.id.v_loading).getVisibility());
        create.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The snackbar action opens the picker again.
        assertEquals(PickerActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stopCancelsTheMerge() throws Exception {
        final Fenc create = createWith(0, 1, 2);
        create.findViewById(R.id.v_start).performClick();
        // Stop is tapped straight after start, so awaitMerge sees a cancelled task.
        create.findViewById(R.id.v_stop).performClick();
        awaitMerge(create);

        // A stopped merge shows no dialog and stores no path.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(StringDecoder.loadPaths(create).isEmpty());
        assertEquals(View.GONE, create.findViewById(R.id.v_loading).getVisibility());
    }

    @Test
    public void editorWritesPickedPictureAndHomeStartsRecorderOnReturn() throws Exception {
        final ActivityController<Genc> home = App.home();
        home.get().findViewById(R.id.v_editor).performClick();
        // Home is paused and stopped as if the picker covered it, then brought back after the
        // result.
        home.pause().stop();
        pick(home, 1);
        home.restart().start().resume();

        // Only files are counted, so the files folder must hold exactly one copy, byte for byte
        // the picked picture.
        final File[] outputs = home.get().getFilesDir().listFiles(File::isFile);
        assertEquals(1, outputs.length);
        assertArrayEquals(Files.readAllBytes(pictures.get(1).toPath()), Files.readAllBytes(outputs[0].toPath()));
        // Returning with a picture also leaves the recorder running.
        assertTrue(home.get().recorder.running);
    }
}
