package belrobex.sample.ads.adsfieldpicking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scandit.recognition.Barcode;

import java.util.List;

/**
 * The adapter shown in the RecylerView holding all recognized barcode items.
 */
public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ResultHolder> {
    /**
     * A new ResultHolder is created to represent a recognized Barcode.
     */
    class ResultHolder extends RecyclerView.ViewHolder {
        // View holding the barcode text
        TextView barcodeData;
        // View holding the barcode symbology
        TextView barcodeSymbology;

        // Creates a new ResultHolder
        ResultHolder(View itemView) {
            super(itemView);
            // Find the text views
            barcodeData = itemView.findViewById(R.id.text_data);
            // Views are looked up once per holder so binding does not search the layout again.
            barcodeSymbology = itemView.findViewById(R.id.text_symbology);
        }
    }

    // List of the recognized barcodes
    private List<Barcode> barcodes;

    /**
     * Instantiate a new ResultsAdapter to display a list of Scandit SDK barcodes.
     * @param barcodes the barcodes to display
     */
    ResultsAdapter(List<Barcode> barcodes) {
        // The list is held by reference; changes made by the caller show in the list only after
        // the adapter is notified.
        this.barcodes = barcodes;
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.matrix_scan_adapter_item, parent, false);
        // Wrap the view in a new ResultHolder
        return new ResultHolder(itemView);
    }

    /**
     * Binds the data of the barcode to be recognized to the corresponding ResultHolder.
     * @param barcodeNum the position of the ResultHolder being filled in the adapter.
     */

    @Override
    public void onBindViewHolder(ResultHolder resultHolder, int barcodeNum) {
        // Get the barcode to load
        Barcode barcode = barcodes.get(barcodeNum);
        // Set the content of the fields of the holder
        resultHolder.barcodeData.setText(barcode.getData());
        // barcodeNum must be within 0 and getItemCount() - 1, which the RecyclerView guarantees
        // while the list and notifications stay in step.
        resultHolder.barcodeSymbology.setText(barcode.getSymbologyName());
    }

    @Override
    public int getItemCount() {
        // Follows the size of the shared list at call time.
        return barcodes.size();
    }
}
