/*
 * Tests the card scanner as a calling app uses it. start launches CardIOActivity for result from a
 * plain host activity. scan plays the recogniser's callback and runs the posted work on the main
 * looper, so the scanner starts DataEntryActivity for result. pressDone completes that form and
 * hands its result back, after which the scanner should finish with it. The tests call these
 * helpers in that order and share the static cardImage on CardIOActivity.
 */
package io.card.payment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CardIOActivityTest {
    private static final String SCAN_RESULT = "io.card.payment.scanResult";

    /** Starts CardIOActivity for result as an app does, on a device with or without a camera. */
    public static CardIOActivity start(boolean camera, Intent extras) {
        // Set before the scanner is built, because the no-camera test expects the dialog as soon
        // as the scanner starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, camera);
        // A real caller is needed so that the scanner is started for result; 7 is this caller's
        // request code.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        app.startActivityForResult(new Intent(app, CardIOActivity.class).putExtras(extras), 7);
        return Robolectric.buildActivity(CardIOActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
    }

    /** The recogniser reports a card; returns the start of DataEntryActivity that follows. */
    public static IntentForResult scan(CardIOActivity scanner) {
        scanner.onCardDetected("4111111111111111", Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888));
        // onCardDetected only posts its work, so until the main looper runs here no activity has
        // been started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(scanner).getNextStartedActivityForResult();
    }

    /** Presses Done in DataEntryActivity and hands its result back to the scanner. */
    public static void pressDone(CardIOActivity scanner, IntentForResult entry) {
        DataEntryActivity form = Robolectric.buildActivity(DataEntryActivity.class, entry.intent).setup().get();
        form.done.performClick();
        // receiveResult finds the scanner's start for this intent and calls its onActivityResult
        // with the request code of that start, as Android does when the form returns.
        shadowOf(scanner).receiveResult(entry.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test
    public void scannedCardGoesThroughManualEntryBackToTheApp() {
        CardIOActivity scanner = start(true, new Intent());
        IntentForResult entry = scan(scanner);
        assertEquals(CardIOActivity.DATA_ENTRY_REQUEST_CODE, entry.requestCode);
        assertEquals(DataEntryActivity.class.getName(), entry.intent.getComponent().getClassName());
        assertEquals("4111111111111111", entry.intent.getStringExtra(SCAN_RESULT));
        assertEquals(1082195968, entry.intent.getFlags());
        // fullscreen (1024) cleared and forced off (2048), layout limits (512) kept
        assertEquals(2048, scanner.getWindow().getAttributes().flags & (512 | 1024 | 2048));
        // The scanner keeps no number of its own once the form has it.
        assertNull(scanner.scanResult);

        pressDone(scanner, entry);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("4111111111111111", shadowOf(scanner).getResultIntent().getStringExtra(SCAN_RESULT));
    }

    @Test
    public void launchingExtrasOverrideTheScanAndThePreviousImageIsRecycled() {
        Bitmap previous = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // cardImage is static, so seeding it here lets the test see whether the next scan recycles
        // the old image and stores a fresh one.
        CardIOActivity.cardImage = previous;
        IntentForResult entry = scan(start(true, new Intent().putExtra(SCAN_RESULT, "from the app")));
        assertEquals("from the app", entry.intent.getStringExtra(SCAN_RESULT));
        assertTrue(previous.isRecycled());
        assertFalse(CardIOActivity.cardImage.isRecycled());
    }

    @Test
    public void withoutCameraTheDialogButtonCancels() {
        CardIOActivity scanner = start(false, new Intent());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        assertNull(shadowOf(scanner).getResultIntent());
    }
}
