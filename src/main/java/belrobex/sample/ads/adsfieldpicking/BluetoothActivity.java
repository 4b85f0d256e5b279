/*
 * Connects over Bluetooth RFCOMM to the first bonded device and shows the text it sends in
 * txtInput. onCreate starts InitBT on a worker thread. InitBT picks the device and connects using
 * the first UUID the device reports. On success it hands the socket's input stream to receiveData,
 * which keeps reading on that same thread and passes each chunk through updateData to the main
 * thread. GetOption works on its own: it looks up a named value in the OPTIONS table of the SQLite
 * file that the Class* helpers also use.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelUuid;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Set;

public class BluetoothActivity extends AppCompatActivity {
    /**
     * Joined with the external-storage root to give the database path, e.g. root +
     * "/ADSBelroBex/ADSBelroBexDB".
     */
    private String DBPath = ("ADSBelroBex/");
    private String DBFILE = "ADSBelroBexDB";
    TextView txtInput;
    /**
     * Set once a bonded device is chosen. InitBT clears it first on each run.
     */
    private boolean bPrinterFound;
    /**
     * Written by InitBT only after the first socket connects, and read by receiveData.
     */
    private InputStream inputStream;
    private OutputStream outputStream;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth);
        bPrinterFound = false;
        txtInput = findViewById((R.id.txtInput));
        // The connect and the read loop block, so they run off the main thread.
        new Thread(this::InitBT).start();
    }

    /**
     * Returns the Value column of the first OPTIONS row whose Entry equals the name. It returns an
     * empty string when no row matches or when anything throws, such as a missing file or table.
     * The database is opened and closed on each call.
     */
    public String GetOption (String UseOptionName) {
        String RetVal = "";

        try {
            //Open DB
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] {UseOptionName});

            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("Value"));
            }
            if (c != null) c.close();
            db.close();
        }
        catch (Exception ee) {
        }


        return RetVal;
    }
    /**
     * Returns quietly when there is no adapter or Bluetooth is off. After a successful first
     * connect, this method blocks inside receiveData until the read loop ends. Other exceptions
     * are shown as a toast on the main thread, e.g. when the device reports no UUIDs.
     */
    private void InitBT() {
        try{
            Set<BluetoothDevice> pairedDevices;

            bPrinterFound = false;
            BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();

            if (blueAdapter == null) {
                return;
            }
            if (!blueAdapter.isEnabled()) {
                Log.e("error", "Bluetooth is disabled.");
                return;
            }
            pairedDevices = blueAdapter.getBondedDevices();

            if(pairedDevices.size() > 0) {
                Object[] devices = pairedDevices.toArray();
                int xPos = 0;

                // Only the first paired device is used
                if (xPos < devices.length) {
                    BluetoothDevice device = (BluetoothDevice)devices[xPos];
                    String DeviceName = device.getName();
                    bPrinterFound = true;
                }


                if (bPrinterFound && xPos >= 0) {   //Bluetooth Printer found.
                    BluetoothDevice device = (BluetoothDevice) devices[xPos];
                    ParcelUuid[] uuids = device.getUuids();
                    // The first UUID the device reports picks the service record that the RFCOMM
                    // socket connects to.
                    BluetoothSocket socket = device.createRfcommSocketToServiceRecord(uuids[0].getUuid());
                    boolean bSuccess = true;
                    try {
                        socket.connect();
                        inputStream = socket.getInputStream();
                        receiveData();
                    } catch (Exception e1) {
                        bSuccess = false;
                    }
                    if (!bSuccess ) {
                        // Fall back to the hidden createRfcommSocket(int) on channel 1
                        try {
                            Class<?> clazz = device.getClass();
                            Class<?>[] paramTypes = new Class<?>[] {Integer.TYPE};
                            Method m = clazz.getMethod("createRfcommSocket", paramTypes);
                            Object[] params = new Object[] {Integer.valueOf(1)};

                            // The method is looked up by reflection with one int parameter, and
                            // channel 1 is passed in. If the lookup, the call or the connect
                            // throws, the socket held in the variable is closed and InitBT
                            // returns.
                            socket = (BluetoothSocket) m.invoke(device, params);
                            socket.connect();
                        }
                        catch (Exception e3) {
                            try {
                                socket.close();
                            } catch (IOException e4) {
                            }
                            return;
                        }
                    }
                } else {
                    bPrinterFound = false;
                }
            }
            Log.e("error", "No appropriate paired devices.");
        } catch (Exception ee){
            runOnUiThread(() -> Toast.makeText(this, ee.getMessage(), Toast.LENGTH_LONG).show());
        }
    }

    /**
     * Each read fills at most 256 bytes, which are turned into text with the default charset. A
     * longer message therefore reaches the screen in several chunks, and only the last one stays
     * visible. The loop leaves only through an exception.
     */
    public void receiveData() throws IOException {
         final byte[] buffer=new byte[256];
        int bytes;
        try {
            while (true){
                //Read from the InputStream
                bytes = inputStream.read(buffer);
                String readMessage = new String(buffer, 0, bytes);
                updateData(readMessage);
                Log.i("logging", readMessage + "");
            }
        } catch (IOException e){

        }
    }
    /**
     * Replaces the text, so only the latest chunk received stays visible. It is called from the
     * reading thread, so the text is set on the main thread.
     */
    private void updateData(String strInput) {
        runOnUiThread(() -> txtInput.setText(strInput));
    }

}
