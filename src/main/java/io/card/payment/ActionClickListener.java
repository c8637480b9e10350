/*
 * Dialog listener that ends the card scanning activity with RESULT_CANCELED and no data, whichever
 * button index is clicked.
 */
package io.card.payment;

import android.app.Activity;
import android.content.DialogInterface;

final class ActionClickListener implements DialogInterface.OnClickListener {
    private CardIOActivity activity;

    ActionClickListener(CardIOActivity cardIOActivity) {
        this.activity = cardIOActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finishWithResult(Activity.RESULT_CANCELED, null);
    }
}
