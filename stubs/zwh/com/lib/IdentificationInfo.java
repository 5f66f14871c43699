// Stand-in for the RxFingerPrinter library's IdentificationInfo, which no registry serves.
package zwh.com.lib;

/** One result of the fingerprint sensor: success, or the failure in getException(). */
public class IdentificationInfo {
    private final FPerException exception;

    public IdentificationInfo(FPerException exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public FPerException getException() {
        return exception;
    }
}
