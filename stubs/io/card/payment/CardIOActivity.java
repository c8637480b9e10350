package io.card.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for card.io's scanning screen. The camera and the card recogniser are a device and
 * native code, not rebuilt here: onCardDetected is where the recogniser reports a card.
 */
public class CardIOActivity extends Activity {
    /** The card image that DataEntryActivity shows. */
    static Bitmap a;
    /** Request code of DataEntryActivity. */
    static final int e = 10;
    FrameSnapshot g;
    String j;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            new AlertDialog.Builder(this)
                    .setMessage("This device has no camera to scan a card with.")
                    .setPositiveButton(android.R.string.ok, new ActionClickListener(this))
                    .show();
        }
    }

    /** Called by the recogniser with the card's number and the camera frame it was read from. */
    public void onCardDetected(String cardNumber, Bitmap frame) {
        this.j = cardNumber;
        this.g = new FrameSnapshot(frame);
        new Handler(Looper.getMainLooper()).post(new ScanResultRunnable(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == e) {
            finishWithResult(resultCode, data);
        }
    }

    static void access$3000(CardIOActivity activity, String scanResult) {
        activity.j = scanResult;
    }

    static void access$3300(CardIOActivity activity, int resultCode, Intent data) {
        activity.finishWithResult(resultCode, data);
    }

    private void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    /** Holds the camera frame; b() freezes a copy of it as the card image, a() returns that copy. */
    static final class FrameSnapshot {
        private final Bitmap frame;
        private Bitmap image;

        FrameSnapshot(Bitmap frame) {
            this.frame = frame;
        }

        void b() {
            this.image = this.frame.copy(Bitmap.Config.ARGB_8888, false);
        }

        Bitmap a() {
            return this.image;
        }
    }
}
