/*
 * Binds a list of pay-mode totals to RecyclerView rows. Each row inflates lst_homepaymode into a
 * Holdr_HomePayModeView, and onBindViewHolder fills it with the mode name and the amount to two
 * decimals.
 */
package com.draratec.www.posbeanapp.Home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draratec.www.posbeanapp.R;

import java.text.DecimalFormat;
import java.util.List;

public class Adp_HomepagePaymodeView extends RecyclerView.Adapter<Holdr_HomePayModeView>
{
    /**
     * Holds the list Frag_Home passes in. Frag_Home builds a new adapter for each response, so
     * this list is never swapped out here.
     */
    private List<Const_ModeOfPayment> modeofpaymentlist;
    private TextView captxt,valtxt;

    public Adp_HomepagePaymodeView(List<Const_ModeOfPayment> modeofpaymentlist)
    {
        this.modeofpaymentlist=modeofpaymentlist;
    }

    @Override
    public Holdr_HomePayModeView onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row layout's params are resolved against it.
        View paymodelist= LayoutInflater.from(parent.getContext()).inflate(R.layout.lst_homepaymode,parent,false);

        return new Holdr_HomePayModeView(paymodelist);
    }

    @Override
    public void onBindViewHolder(Holdr_HomePayModeView holdr, int position)
    {
        DecimalFormat df=new DecimalFormat("0.00");

        holdr.captionvalue.setText(modeofpaymentlist.get(position).getPayModeType());
        // Uses 0.00 with no grouping, so 1234.5 shows as 1234.50. A null AMT throws here.
        holdr.datavalue.setText(df.format(modeofpaymentlist.get(position).getAMT().doubleValue()));
    }

    @Override
    public int getItemCount()
    {
        return modeofpaymentlist.size();
    }
}
