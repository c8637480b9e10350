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
    static Bitmap cardImage;
    static final int DATA_ENTRY_REQUEST_CODE = 10;
    FrameSnapshot snapshot;
    String scanResult;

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
        this.scanResult = cardNumber;
        this.snapshot = new FrameSnapshot(frame);
        new Handler(Looper.getMainLooper()).post(new ScanResultRunnable(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == DATA_ENTRY_REQUEST_CODE) {
            finishWithResult(resultCode, data);
        }
    }

    void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    /** Holds the camera frame; capture() freezes a copy of it as the card image. */
    static final class FrameSnapshot {
        private final Bitmap frame;
        private Bitmap image;

        FrameSnapshot(Bitmap frame) {
            this.frame = frame;
        }

        void capture() {
            this.image = this.frame.copy(Bitmap.Config.ARGB_8888, false);
        }

        Bitmap getImage() {
            return this.image;
        }
    }
}
