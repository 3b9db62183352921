package unnamed;

import java.io.File;

/**
 * Write-only holder of up to three work image files. Each setter stores one file, and any file
 * left unset stays null.
 */
public class WorkImageFiles {

    private File workImgFir;

    private File workImgSec;

    private File workImgThr;

    public void setWorkImgFir(File workImgFir) {
        this.workImgFir = workImgFir;
    }

    public void setWorkImgSec(File workImgSec) {
        this.workImgSec = workImgSec;
    }

    public void setWorkImgThr(File workImgThr) {
        this.workImgThr = workImgThr;
    }
}
