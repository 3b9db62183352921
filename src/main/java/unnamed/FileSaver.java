/*
 * Writes scan output, either a JPEG bitmap or raw bytes, to a named file under
 * FileStorage.baseDir(context)/dir. The folders are created first, and each save returns the
 * absolute path, or null on an I/O error.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.rd.tools.FileStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Saves scan results. Dirs are relative ("<rootDir>/cardPath/") and kept under the app's storage
 * dir; each save returns the full path of the file, or null when it could not be written.
 */
public class FileSaver {

    // name of the dir scan results are kept in (the app key)
    public static final AtomicReference<String> rootDir = new AtomicReference<>();

    public static String saveBitmap(Context context, String dir, String name, Bitmap bitmap) {
        File file = target(context, dir, name);
        // try-with-resources closes the stream on both paths; a failed open or write returns null
        // instead of throwing.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality Bitmap.compress accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String saveBytes(Context context, String dir, String name, byte[] bytes) {
        File file = target(context, dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File target(Context context, String dir, String name) {
        File folder = new File(FileStorage.baseDir(context), dir);
        // The mkdirs result is not checked; if the folder cannot be made, opening the file throws
        // FileNotFoundException, which the callers turn into null. Example: dir "key/cardPath/"
        // and name "front.jpg" give baseDir/key/cardPath/front.jpg.
        folder.mkdirs();
        return new File(folder, name);
    }
}
