// Stand-in for the photo editor SDK: it edits nothing and writes the source picture to the output.
package com.xxr.omiga;

import android.app.Activity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class BBb {

    public static void open(Activity activity, String source, String output, int mode) throws IOException {
        Files.copy(Paths.get(source), Paths.get(output), StandardCopyOption.REPLACE_EXISTING);
    }
}
