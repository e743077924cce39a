/*
 * Shows goods-received header rows. For each position it inflates the frag_gan layout and writes
 * seventeen fields as whole numbers, among them bill number, dates, supplier, amounts, discount,
 * tax, transport and remark. It then tags the row with the bill number. No view is reused.
 */
package com.draratec.www.posbeanapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class Adp_Gan_Add_Detail extends BaseAdapter {

    private List<Cons_Gan_New_Detail> product_detail;
    private Context mcontext;

    public Adp_Gan_Add_Detail(Context mcontext,
                           List<Cons_Gan_New_Detail> product_detail) {
        this.mcontext = mcontext;
        // The list is kept by reference; the adapter neither copies nor changes it, so its
        // contents stay the caller's to manage.
        this.product_detail = product_detail;
    }

    @Override
    public int getCount() {
        return product_detail.size();
    }

    @Override
    public Object getItem(int position) {
        return product_detail.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the order of the list rather than any bill.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflating with a null root leaves the XML root's layout attributes with no parent to
        // resolve against. convertView is ignored, so each call builds a new row.
        View v = View.inflate(mcontext, R.layout.frag_gan, null);

        TextView billno_info = (TextView) v.findViewById(R.id.billno_info);
        TextView gandate_info = (TextView) v.findViewById(R.id.gandate_info);
        TextView purchasedate_info = (TextView) v.findViewById(R.id.purchasedate_info);
        TextView supplier_info= (TextView) v.findViewById(R.id.supplier_info);
        TextView totalamt_info=(TextView)v.findViewById(R.id.totalamt_info);
        TextView cashdisco_info=(TextView)v.findViewById(R.id.cashdisco_info);
        TextView cashdiscoamt_info=(TextView)v.findViewById(R.id.cashdiscoamt_info);
        TextView taxtype_info=(TextView)v.findViewById(R.id.taxtype_info);
        TextView taxper_info=(TextView)v.findViewById(R.id.taxper_info);
        TextView tax_info=(TextView)v.findViewById(R.id.tax_info);
        TextView netamount_info=(TextView)v.findViewById(R.id.netamount_info);
        TextView transport_info=(TextView)v.findViewById(R.id.transport_info);
        TextView transportcharge_info=(TextView)v.findViewById(R.id.transportcharge_info);
        TextView dcno_info=(TextView)v.findViewById(R.id.dcno_info);
        TextView totalqt_info=(TextView)v.findViewById(R.id.totalqt_info);
        TextView remark_info=(TextView)v.findViewById(R.id.remark_info);
        TextView receivedby_info=(TextView)v.findViewById(R.id.receivedbyinfo);


        // Values are shown as text; setText(int) would treat them as resource ids
        billno_info.setText(String.valueOf(product_detail.get(position).getBillnumber().intValue()));
        // Each value is reduced by intValue() before display. For a Double field, an amount of
        // 1250.75 shows as 1250 and a percentage of 12.5 shows as 12. A null field throws
        // NullPointerException before the row is returned.
        gandate_info.setText(String.valueOf(product_detail.get(position).getGrndate().intValue()));
        purchasedate_info.setText(String.valueOf(product_detail.get(position).getPurchaserate().intValue()));
        supplier_info.setText(String.valueOf(product_detail.get(position).getSupplier().intValue()));
        totalamt_info.setText(String.valueOf(product_detail.get(position).getTotalamount().intValue()));
        cashdisco_info.setText(String.valueOf(product_detail.get(position).getCashdiscoper().intValue()));
        cashdiscoamt_info.setText(String.valueOf(product_detail.get(position).getCashdiscount().intValue()));
        taxtype_info.setText(String.valueOf(product_detail.get(position).getTaxtype().intValue()));
        taxper_info.setText(String.valueOf(product_detail.get(position).getTaxpercentage().intValue()));
        tax_info.setText(String.valueOf(product_detail.get(position).getTax().intValue()));
        netamount_info.setText(String.valueOf(product_detail.get(position).getNetamount().intValue()));
        transport_info.setText(String.valueOf(product_detail.get(position).getTransport().intValue()));
        transportcharge_info.setText(String.valueOf(product_detail.get(position).getTransportchsrge().intValue()));
        dcno_info.setText(String.valueOf(product_detail.get(position).getDcno().intValue()));
        totalqt_info.setText(String.valueOf(product_detail.get(position).getTotalqnty().intValue()));
        remark_info.setText(String.valueOf(product_detail.get(position).getRemark().intValue()));
        receivedby_info.setText(String.valueOf(product_detail.get(position).getReceivedby().intValue()));

        // The tag holds the bill number object itself, not its text, so code reading the tag gets
        // the getter's type back.
        v.setTag(product_detail.get(position).getBillnumber());

        return v;
    }
}
