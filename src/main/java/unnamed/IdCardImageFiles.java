/*
 * Write-only holder of the identity card's back and front image files; unset files stay null.
 */
package unnamed;

import java.io.File;

public class IdCardImageFiles {

    private File byteBack;

    private File byteFront;

    public void setByteBack(File byteBack) {
        this.byteBack = byteBack;
    }

    public void setByteFront(File byteFront) {
        this.byteFront = byteFront;
    }
}
