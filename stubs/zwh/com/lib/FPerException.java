// Stand-in for the RxFingerPrinter library's FPerException, which no registry serves.
package zwh.com.lib;

/**
 * A fingerprint failure. Codes: 1 no sensor, 2 no finger enrolled, 3 finger not matched,
 * 4 not recognised, try again (harmless), 5 the sensor's own error (its message).
 */
public class FPerException extends RuntimeException {
    private final int code;

    public FPerException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return getMessage();
    }
}
