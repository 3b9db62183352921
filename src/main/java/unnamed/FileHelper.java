/*
 * Deletes a file and returns whether it is gone afterwards: a null or missing file counts as
 * deleted without a disk call.
 */
package unnamed;

import java.io.File;

public class FileHelper {

    // true when the file is gone afterwards
    public static boolean deleteFile(File file) {
        return file == null || !file.exists() || file.delete();
    }
}
