/*
 * Lets the user connect to a paired Bluetooth printer whose device name contains the serial typed
 * on screen, then send it a test receipt or stop printing. onCreate fills the serial field from
 * the OPTIONS table through GetOption and wires the Print, Connect and Stop buttons. InitBT finds
 * the matching bonded device, enables Print and Stop, opens an RFCOMM socket and keeps its output
 * stream in a field. RunPrintCommand builds the receipt and hands it to PrinterWrite, which writes
 * only after InitBT has set bPrinterFound and a stream exists. Stop clears that flag, disables
 * both buttons and closes the stream.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelUuid;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Set;

// ----------------------------------------------------------------------------
// Purpose: a class used to configure the printer
// ----------------------------------------------------------------------------
public class PrinterActivity extends AppCompatActivity {

    /**
     * GetOption joins these under the external storage root, giving
     * <root>/ADSBelroBex/ADSBelroBexDB.
     */
    private String  DBPath = "ADSBelroBex/";
    private String  DBFILE = "ADSBelroBexDB";

    // printer stuff
    private OutputStream    outputStream;
    /**
     * Only InitBT sets this true, on a name match. PrinterWrite checks it, and it is cleared by
     * Stop and at the start of each InitBT.
     */
    private boolean         bPrinterFound;

    // ------------------------------------------------------------------------
    // add event handlers to the form for the various button clicks
    // ------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer);

        bPrinterFound = false;

        EditText txtDefaultPrinterSerial = findViewById(R.id.txtBTSerial);
        // GetOption yields an empty string when the option is absent or the lookup fails, so the
        // field is never set to null.
        txtDefaultPrinterSerial.setText(GetOption("DefaultPrinterSerial"));

        // print command
        Button btnPrint = findViewById(R.id.cmdPrint);
        btnPrint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                RunPrintCommand();
            }
        });

        // connect printer via BT
        Button btnPrintConnect = findViewById(R.id.cmdPrintConnect);
        btnPrintConnect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InitBT();
            }
        });

        // stop printer from accepting commands, and close output stream
        Button btnStopPrint = findViewById(R.id.cmdStopPrint);
        btnStopPrint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing the flag first makes later PrinterWrite calls do nothing even if
                // closing the stream throws. The field keeps the closed stream, and the next
                // InitBT closes it again before reconnecting.
                bPrinterFound = false;
                Button cmdPrint = findViewById(R.id.cmdPrint);
                cmdPrint.setEnabled(false);
                Button cmdStopPrint = findViewById(R.id.cmdStopPrint);
                cmdStopPrint.setEnabled(false);
                try {
                    outputStream.close();
                }
                catch(Exception ee) {
                    Toast.makeText(PrinterActivity.this, ee.getMessage(),  Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    // ------------------------------------------------------------------------
    // Get an option entry from the Option table
    // ------------------------------------------------------------------------
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {
            // The path is absolute, so openOrCreateDatabase uses this file rather than the app's
            // private database folder.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            // If the file is missing, an empty database is created, and the query below then fails
            // because it has no OPTIONS table.
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            Cursor c = null;
            try {
                // The option name is bound to the ? parameter, and only the first matching row is
                // read.
                c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] { String.valueOf(UseOptionName) });
                if (c != null) {
                    if (c.moveToFirst()) {
                        RetVal = c.getString(c.getColumnIndex("Value"));
                    }
                }
            }
            finally {
                // The cursor and database are closed even when the query throws. The exception
                // then reaches the empty outer catch, so the caller gets the empty default.
                if (c != null)
                    c.close();
                db.close();
            }
        }
        catch(Exception e) {
        }
        return RetVal;
    }

    // ------------------------------------------------------------------------
    // handle the creation of the options menu for this form
    // ------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    // ------------------------------------------------------------------------
    // handle the click events for the options menu
    // ------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            // The settings item is consumed with no action, and every other item goes to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // ------------------------------------------------------------------------
    // Purpose: initialize the bluetooth stuff for communications with the
    //          bluetooth printer and get an outputStream open for it.  The
    //          bluetooth serial number can be updated to reflect the printer
    //          you are using
    // ------------------------------------------------------------------------
    private void InitBT() {

        try {
            // This initial text is searched for only when the serial field cannot be found.
            String SearchSerial = "ZZZZZZZZZZZZZZZZZZZZZZZZZZZ";

            // Reset on every attempt, so a connect that finds no match leaves the flag false.
            bPrinterFound = false;
            BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
            if (blueAdapter != null) {
                if (blueAdapter.isEnabled()) {
                    Set<BluetoothDevice> bondedDevices = blueAdapter.getBondedDevices();

                    // With no bonded devices the search is skipped and the flag stays false.
                    if (bondedDevices.size() > 0) {
                        // find the designated printer serial number
                        
                        EditText et = findViewById(R.id.txtBTSerial);
                        if(et != null)
                            SearchSerial = et.getText().toString();
                        
                        // The array snapshot lets the index found by the loop be reused below to
                        // open the same device.
                        Object[] devices = bondedDevices.toArray();
                        int position = 0;

                        // find the printer and make sure it is findable
                        for (; position < devices.length; position++) {
                            BluetoothDevice device = (BluetoothDevice) devices[position];
                            String dName = device.getName();

                            // This is a substring test, so a name "Printer 1234" matches serial
                            // "1234", and the first match in set order wins. An empty serial
                            // matches any device that has a name.
                            if (dName != null && dName.contains(SearchSerial)) {
                                bPrinterFound = true;
                                Button cmdPrint = findViewById(R.id.cmdPrint);
                                cmdPrint.setEnabled(true);
                                Button cmdStopPrint = findViewById(R.id.cmdStopPrint);
                                cmdStopPrint.setEnabled(true);
                                // The break leaves position at the matched index.
                                break;
                            }
                        }

                        // open the output stream for writes
                        if (bPrinterFound && (position >= 0)) {
                            BluetoothDevice device = (BluetoothDevice) devices[position];
                            // The first service UUID the device reports becomes the RFCOMM service
                            // record. An empty or null array throws here, and the outer catch
                            // shows the message.
                            ParcelUuid[] uuids = device.getUuids();
                            // Any stream from an earlier Connect is closed and dropped before the
                            // new socket opens, and close errors are ignored.
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                }
                                catch (IOException ce) {
                                }
                                outputStream = null;
                            }
                            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(uuids[0].getUuid());
                            try {
                                // connect blocks until the link is made or fails. On failure the
                                // socket is closed and the exception is rethrown to the outer
                                // catch, which shows its message.
                                socket.connect();
                                outputStream = socket.getOutputStream();
                            }
                            catch (IOException ce) {
                                try {
                                    socket.close();
                                }
                                catch (IOException se) {
                                }
                                throw ce;
                            }
                        }
                        else {
                            bPrinterFound = false;
                        }
                    }

                    Log.e("error", "No appropriate paired devices.");
                } else {
                    Log.e("error","Bluetooth is disabled.");
                }
            }
        }
        catch(Exception ee) {
            // Every failure inside InitBT ends here as a toast and is not rethrown to the button
            // handler.
            Toast.makeText(PrinterActivity.this, ee.getMessage(),  Toast.LENGTH_LONG).show();
        }
    }

    // ------------------------------------------------------------------------
    // Purpose: used to write a given line of text to the assigned printer
    // ------------------------------------------------------------------------
    public void PrinterWrite(String text) throws IOException {
        // When no printer is connected the call silently does nothing.
        if(bPrinterFound) {
            if(outputStream != null) {
                // The string is encoded with the platform default charset and flushed, so each
                // call reaches the socket immediately.
                outputStream.write(text.getBytes());
                outputStream.flush();
            }
        }
    }

    // ------------------------------------------------------------------------
    // Purpose: writes a test receipt with the printer fonts to the printer
    // ------------------------------------------------------------------------
    public void RunPrintCommand() {

        String tmp;
        int Count;

        Toast.makeText(PrinterActivity.this, "printing!",  Toast.LENGTH_LONG).show();

        try {

            // The header is two three-character ESC sequences followed by the title line.
            tmp = String.format("%c%c%c", 0x1B, 'K', 0x01);
            tmp += String.format("%c%c%c", 0x1B, 'U', 0x30);
            tmp += String.format("NEW RECEIPT!!\r\n");

            // Runs 15 times, for Count 0 to 14. Each pass writes two lines, one after ESC U 0x30
            // and one after ESC U 0x31, each preceded by ESC K Count, then a blank line. For
            // Count=3 each line starts ESC K 0x03 and reads "FONT 3: ABCDEFG 1234567890".
            for(Count = 0; Count < 15; Count++) {
                tmp += String.format("%c%c%c", 0x1B, 'U', 0x30);
                tmp += String.format("%c%c%cFONT %d: ABCDEFG 1234567890\r\n", 0x1B, 'K', Count & 0xff, Count);

                tmp += String.format("%c%c%c", 0x1B, 'U', 0x31);
                tmp += String.format("%c%c%cFONT %d: ABCDEFG 1234567890\r\n", 0x1B, 'K', Count & 0xff, Count);

                tmp += "\r\n";

            }
            // The whole receipt is sent in a single write.
            PrinterWrite(tmp);
        }
        catch(Exception ee) {
            // An IOException from PrinterWrite is shown here as a toast.
            Toast.makeText(PrinterActivity.this, ee.getMessage(),  Toast.LENGTH_LONG).show();
        }
    }

}
