/*
 * Collects a finger-drawn signature in a SignatureView that fills layoutSignaturePad, then saves
 * it as an image. The view builds one Path from touch events, and the activity reads that Path
 * directly. Clear empties the Path. Save refuses an empty Path, redraws it with the view's paint
 * onto a white bitmap the size of the view, writes the file and finishes with its name and path.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A pad to sign with a finger. Save writes the drawing as a PNG under the app's external-storage
 * folder (ADSBelroBex/Signature/EXTRA_FILENAME.png) and returns "prmFileName" and "prmPath".
 */
public class SignaturePadActivity extends AppCompatActivity {
    /**
     * Folder under the external-storage root; "Signature" is appended to it on save.
     */
    private String DBPath = "ADSBelroBex/";

    private SignatureView padSignature;
    /**
     * Stays "" when the extra is missing, in which case the file is named just ".png".
     */
    private String strFileName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Signature");
        setContentView(R.layout.activity_signature_pad);
        if (getIntent().getStringExtra("EXTRA_FILENAME") != null) {
            strFileName = getIntent().getStringExtra("EXTRA_FILENAME");
        }
        // Built in code and added with MATCH_PARENT in both directions, so it fills the container.
        padSignature = new SignatureView(this);
        ((ViewGroup) findViewById(R.id.layoutSignaturePad)).addView(padSignature,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void onClearClick(View v) {
        // Removes every stroke; invalidate then redraws the empty view.
        padSignature.path.reset();
        padSignature.invalidate();
    }

    public void onSaveClick(View v) {
        TextView txtMessage = findViewById(R.id.txtSignatureMessage);
        // An empty path means nothing has been drawn since the screen opened or since the last
        // Clear.
        if (padSignature.path.isEmpty()) {
            txtMessage.setText("Please sign first!");
            return;
        }
        try {
            File dir = new File(Environment.getExternalStorageDirectory() + "/" + DBPath + "Signature");
            // The mkdirs result is not checked. If the folder is missing, the FileOutputStream
            // below throws and the message is shown.
            dir.mkdirs();
            File file = new File(dir, strFileName + ".png");
            // Math.max keeps each side at least 1, because createBitmap rejects a zero width or
            // height, as for a view that has not been laid out yet.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(padSignature.getWidth(), 1), Math.max(padSignature.getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A new ARGB_8888 bitmap is transparent, so it is filled white first to give the PNG a
            // solid background.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(padSignature.path, padSignature.paint);
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // The caller reads the extras "prmFileName" (for example "abc.png") and "prmPath" (the
            // full path of the file).
            setResult(RESULT_OK, new Intent().putExtra("prmFileName", file.getName()).putExtra("prmPath", file.getAbsolutePath()));
            finish();
        } catch (Exception ex) {
            // Any failure shows its text and leaves the pad open with the drawing intact.
            txtMessage.setText(ex.toString());
        }
    }

    /** Draws the finger's strokes in black. */
    static class SignatureView extends View {
        /**
         * Shared with the activity, which clears it, checks it and draws it onto the saved bitmap.
         */
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SignatureView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // Strokes are 5 pixels wide; the saved image uses the same paint.
            paint.setStrokeWidth(5f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each touch-down starts a new subpath at the finger, so separate strokes are not
            // joined by a line.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
                // Move and up events extend the current stroke to the event's reported position.
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true keeps the view receiving the rest of the gesture's move and up
            // events.
            return true;
        }
    }
}
