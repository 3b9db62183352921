package unnamed;

/**
 * Exposes face and OCR time strings through getters only, with no setters.
 */
public class RecognitionTimes {

    private String faceTime;

    private String ocrTime;

    public String getFaceTime() {
        return faceTime;
    }

    public String getOcrTime() {
        return ocrTime;
    }
}
