package belrobex.sample.ads.adsfieldpicking;

import static belrobex.sample.ads.adsfieldpicking.ReportSteps.Text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.ParcelUuid;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.UUID;

/** The printer test receipt and the Bluetooth receive screen; Robolectric's Bluetooth shadows are the printer. */
@RunWith(RobolectricTestRunner.class)
public class ReportPrinterTest {

    /** A paired printer: the socket the app opens to it. */
    private static BluetoothSocket PairedPrinter() throws Exception {
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("Printer XT4-0042");
        shadowOf(printer).setUuids(new ParcelUuid[] {ParcelUuid.fromString("00001101-0000-1000-8000-00805F9B34FB")});
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        return printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
    }

    @Test
    public void printerReceivesTheTestReceipt() throws Exception {
        BluetoothSocket socket = PairedPrinter();
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        Thread printer = new Thread(() -> {
            try (InputStream in = shadowOf(socket).getOutputStreamSink()) {
                for (int b; (b = in.read()) >= 0; ) received.write(b);
            } catch (Exception ex) {
                received.write('!');
            }
        });
        printer.start();

        MainActivity hub = AppTestSupport.Hub(false);
        hub.findViewById(R.id.btnMainPrinter).performClick();
        PrinterActivity screen = AppTestSupport.Next(hub, PrinterActivity.class);
        assertTrue(!screen.findViewById(R.id.cmdPrint).isEnabled());
        ((EditText) screen.findViewById(R.id.txtBTSerial)).setText("XT4-0042");
        screen.findViewById(R.id.cmdPrintConnect).performClick();
        screen.findViewById(R.id.cmdPrint).performClick();
        screen.findViewById(R.id.cmdStopPrint).performClick();
        printer.join(5000);

        String receipt = received.toString("ISO-8859-1");
        assertTrue(receipt, receipt.startsWith("\u001bK\u0001\u001bU0NEW RECEIPT!!\r\n"));
        assertTrue(receipt, receipt.endsWith("\u001bU1\u001bK\u000eFONT 14: ABCDEFG 1234567890\r\n\r\n"));
        assertEquals(30, receipt.split("ABCDEFG 1234567890").length - 1);
    }

    @Test(timeout = 60000)
    public void bluetoothScreenShowsWhatThePairedDeviceSends() throws Exception {
        BluetoothSocket socket = PairedPrinter();
        MainActivity hub = AppTestSupport.Hub(false);
        hub.findViewById(R.id.btnMainBluetooth).performClick();
        // The screen opens while the connected device has sent nothing yet.
        BluetoothActivity screen = AppTestSupport.Next(hub, BluetoothActivity.class);
        assertEquals("", Text(screen, R.id.txtInput));

        // The device sends one message and goes away, which ends the screen's reading.
        Thread device = new Thread(() -> {
            try {
                shadowOf(socket).getInputStreamFeeder().write("WEIGHT 12.5".getBytes());
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        device.start();
        device.join();
        WebStandIn.Until(() -> "WEIGHT 12.5".equals(Text(screen, R.id.txtInput)));
    }
}
