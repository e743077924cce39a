/*
 * Shows product detail records as rows of labelled text: product, stock quantity, supplier
 * contacts, last purchase and purchase order. Quantities go through a two-decimal `DecimalFormat`.
 * The row is tagged with the product name. Position is the item id, and each `getView` call
 * inflates a new row.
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

public class Adp_BarcodeScan_Stk_PrdtDetail extends BaseAdapter {
    private Context mContext;
    private List<Cons_BarcodeScan_Stk_Sub_PrdtDetail> lst_productdetail;

    public Adp_BarcodeScan_Stk_PrdtDetail(Context context, List<Cons_BarcodeScan_Stk_Sub_PrdtDetail> lst_productdetail) {
        this.mContext = context;
        this.lst_productdetail = lst_productdetail;
    }

    @Override
    public int getCount() {
        return lst_productdetail.size();
    }

    @Override
    public Object getItem(int i) {
        return lst_productdetail.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View listView;
        // No row recycling takes place; a new layout is inflated for every position requested.
        listView = View.inflate(mContext, R.layout.lst_barcodescan_stk_prdtdetail, null);

        TextView PRODUCT = (TextView) listView.findViewById(R.id.product);
        TextView STOCKQTY = (TextView) listView.findViewById(R.id.stockqunty);
        TextView SUPPLIER = (TextView) listView.findViewById(R.id.supplier);
        TextView MOBILE = (TextView) listView.findViewById(R.id.mobile);
        TextView PHONE = (TextView) listView.findViewById(R.id.phonenumber);
        TextView PURCHASEDATE = (TextView) listView.findViewById(R.id.purdate);
        TextView PURCHASEQTY = (TextView) listView.findViewById(R.id.purchaseqnty);
        TextView PODATE = (TextView) listView.findViewById(R.id.podate);
        TextView POQTY = (TextView) listView.findViewById(R.id.poqty);
        DecimalFormat df = new DecimalFormat("0.00");
        // Calling `toString()` on a String value still throws `NullPointerException` when the
        // field is null, so every field handled this way must be present.
        PRODUCT.setText(lst_productdetail.get(i).getPRODUCT().toString());
        // The stock quantity arrives as a String and is parsed here. "7" shows as "QTY : 7.00",
        // while non-numeric text throws `NumberFormatException`.
        STOCKQTY.setText("QTY : " + df.format(Double.parseDouble(lst_productdetail.get(i).getSTOCKQTY().toString())));
        SUPPLIER.setText("SUPPLIER : " + lst_productdetail.get(i).getSUPPLIER().toString());
        MOBILE.setText("MOBILE : " + lst_productdetail.get(i).getMOBILE().toString());
        PHONE.setText("PHONE : " + lst_productdetail.get(i).getPHONE().toString());
        // The purchase date is concatenated without `toString()`, so a null date shows as
        // "PURCHASE DATE : null" instead of throwing.
        PURCHASEDATE.setText("PURCHASE DATE : " + lst_productdetail.get(i).getPURCHASEDATE());
        // `PURCHASEQTY` is a `Double`; it is converted to text and parsed back before formatting,
        // so 10.0 shows as "10.00".
        PURCHASEQTY.setText("PURCHASE QTY : " + df.format(Double.parseDouble(lst_productdetail.get(i).getPURCHASEQTY().toString())));
        PODATE.setText("PO DATE : " + lst_productdetail.get(i).getPODATE().toString());
        // The order quantity follows the same path. Both date and quantity must be non-null for
        // the row to build.
        POQTY.setText("PO QTY : " + df.format(Double.parseDouble(lst_productdetail.get(i).getPOQTY().toString())));

        // The product name becomes the row's tag, retrievable with `getTag()`.
        listView.setTag(lst_productdetail.get(i).getPRODUCT().toString());
        return listView;
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;
    }


}
