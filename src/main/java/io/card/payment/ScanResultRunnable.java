/*
 * Moves from card scanning to the data entry screen, carrying the scan result and a captured card
 * image. It leaves fullscreen, captures the snapshot into the shared static cardImage, adds
 * scanResult and the caller's extras to the new intent, and starts it for a result.
 */
package io.card.payment;

import android.content.Intent;
import android.view.WindowManager;

final class ScanResultRunnable implements Runnable {
    private CardIOActivity activity;

    ScanResultRunnable(CardIOActivity cardIOActivity) {
        this.activity = cardIOActivity;
    }

    public final void run() {
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Hand the scan result over to the manual data entry screen
        Intent intent = new Intent(this.activity, DataEntryActivity.class);
        if (this.activity.snapshot != null) {
            this.activity.snapshot.capture();
            // The old bitmap is recycled before replacement to free its memory; a null or already
            // recycled one is skipped.
            if (!(CardIOActivity.cardImage == null || CardIOActivity.cardImage.isRecycled())) {
                CardIOActivity.cardImage.recycle();
            }
            CardIOActivity.cardImage = this.activity.snapshot.getImage();
        }
        if (this.activity.scanResult != null) {
            intent.putExtra("io.card.payment.scanResult", this.activity.scanResult);
            // Clearing the field keeps the same result from being handed over twice.
            this.activity.scanResult = null;
        }
        intent.putExtras(this.activity.getIntent());
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The outcome returns through onActivityResult under DATA_ENTRY_REQUEST_CODE.
        this.activity.startActivityForResult(intent, CardIOActivity.DATA_ENTRY_REQUEST_CODE);
    }
}
