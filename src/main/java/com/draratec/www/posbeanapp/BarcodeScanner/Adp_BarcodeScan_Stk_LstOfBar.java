/*
 * Turns a list of barcode stock records into rows. Each row shows barcode, batch, MRP, purchase
 * price, sales price, discount, tax, fixed price and quantity. Numbers are formatted to two
 * decimals through `DecimalFormat`. The row view is tagged with its barcode. Position serves as
 * the item id, and a fresh row is inflated on every call.
 */
package com.draratec.www.posbeanapp.BarcodeScanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draratec.www.posbeanapp.R;

import java.text.DecimalFormat;
import java.util.List;

public class Adp_BarcodeScan_Stk_LstOfBar extends BaseAdapter {
    private Context mContext;
    private List<Cons_BarcodeScan_Stk_Sub_LstOfBar> lst_mstockproduct;

    public Adp_BarcodeScan_Stk_LstOfBar(Context context, List<Cons_BarcodeScan_Stk_Sub_LstOfBar> lst_mstockproduct) {
        this.mContext = context;
        this.lst_mstockproduct = lst_mstockproduct;
    }

    @Override
    public int getCount() {
        return lst_mstockproduct.size();
    }

    @Override
    public Object getItem(int i) {
        return lst_mstockproduct.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View listView;
        // `getView` ignores the recycled view argument and inflates a new row each time.
        listView = View.inflate(mContext, R.layout.lst_barcodescan_stk_lstofbar, null);

        TextView barcode = (TextView) listView.findViewById(R.id.fieldMBarcode);
        TextView batchcode = (TextView) listView.findViewById(R.id.fieldBatchCode);
        TextView salesrate = (TextView) listView.findViewById(R.id.fieldsalesRate);
        TextView tax = (TextView) listView.findViewById(R.id.fieldtax);
        TextView quantity = (TextView) listView.findViewById(R.id.fieldsQuantity);

        // The "0.00" pattern always prints two decimals: 12.5 becomes "12.50" and 3 becomes
        // "3.00".
        DecimalFormat df = new DecimalFormat("0.00");
        barcode.setText(lst_mstockproduct.get(i).getMBarcode());
        // The `Double` is turned into text and parsed back before formatting. A null quantity
        // therefore throws `NullPointerException` at `toString()`.
        quantity.setText("" + df.format(Double.parseDouble(lst_mstockproduct.get(i).getSQuantity().toString())));
        batchcode.setText(lst_mstockproduct.get(i).getBatchCode() + "     MRP : " + df.format(Double.parseDouble(lst_mstockproduct.get(i).getMRPRate().toString())) + "     PP : " + df.format(Double.parseDouble(lst_mstockproduct.get(i).getPurchaseRate().toString())));
        // The discount percent is printed through `Double.toString` rather than the formatter, so
        // 5 appears as "5.0", not "5.00".
        salesrate.setText("Basic Price: " + df.format(Double.parseDouble(lst_mstockproduct.get(i).getSalesRate().toString())) + "     Disc% : " + lst_mstockproduct.get(i).getDiscountno().toString() + "     Disc : " + df.format(Double.parseDouble(lst_mstockproduct.get(i).getSaleDiscountamt().toString())));
        // Tax and fixed price share one line with three spaces between them. The same null rule
        // applies: a missing value throws.
        tax.setText("Vat : " + df.format(Double.parseDouble(lst_mstockproduct.get(i).getTax().toString())) + "   Price: " + df.format(Double.parseDouble(lst_mstockproduct.get(i).getFixedPrice().toString())));

        // The row carries its barcode as the tag, readable from the view with `getTag()`.
        listView.setTag(lst_mstockproduct.get(i).getMBarcode());
        return listView;
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position and is not tied to the record itself.
        return i;
    }


}
