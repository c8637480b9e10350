package io.card.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stand-in for card.io's manual entry screen: the scanned number in an editable field under the
 * card image; Done returns the entered number.
 */
public class DataEntryActivity extends Activity {
    EditText number;
    Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setImageBitmap(CardIOActivity.cardImage);
        this.number = new EditText(this);
        this.number.setText(getIntent().getStringExtra("io.card.payment.scanResult"));
        this.done = new Button(this);
        this.done.setText("Done");
        this.done.setOnClickListener(v -> {
            // Returns the number as a String under the scan-result key, where card.io's own screen
            // returns a CreditCard object.
            setResult(RESULT_OK, new Intent().putExtra("io.card.payment.scanResult",
                    this.number.getText().toString()));
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(image);
        layout.addView(this.number);
        layout.addView(this.done);
        setContentView(layout);
    }
}
