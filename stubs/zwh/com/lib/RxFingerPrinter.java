// Stand-in for the RxFingerPrinter library (zwh.com.lib), which no registry serves.
package zwh.com.lib;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import io.reactivex.Observable;

/** Reads a finger through the platform FingerprintManager; results come on the main thread. */
public class RxFingerPrinter {
    private final Activity activity;
    private CancellationSignal cancellationSignal;

    public RxFingerPrinter(Activity activity) {
        this.activity = activity;
    }

    public Observable<IdentificationInfo> begin() {
        return Observable.create(emitter -> {
            FingerprintManager manager = Build.VERSION.SDK_INT < 23 ? null
                    : activity.getSystemService(FingerprintManager.class);
            if (manager == null || !manager.isHardwareDetected()) {
                emitter.onNext(new IdentificationInfo(new FPerException(1, "设备不支持指纹")));
                emitter.onComplete();
                return;
            }
            if (!manager.hasEnrolledFingerprints()) {
                emitter.onNext(new IdentificationInfo(new FPerException(2, "没有录入指纹")));
                emitter.onComplete();
                return;
            }
            final CancellationSignal signal = new CancellationSignal();
            cancellationSignal = signal;
            emitter.setCancellable(this::stopListening);
            manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    emitter.onNext(new IdentificationInfo(null));
                    emitter.onComplete();
                }

                @Override
                public void onAuthenticationFailed() {
                    emitter.onNext(new IdentificationInfo(new FPerException(3, "指纹不匹配")));
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    emitter.onNext(new IdentificationInfo(new FPerException(4, String.valueOf(helpString))));
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // stopping ourselves ends the reading with an error too: not the user's
                    if (!signal.isCanceled()) {
                        emitter.onNext(new IdentificationInfo(new FPerException(5, String.valueOf(errString))));
                    }
                    emitter.onComplete();
                }
            }, null);
        });
    }

    /** Stops reading fingers. */
    public void stopListening() {
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
    }
}
