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
    private List<Const_ModeOfPayment> modeofpaymentlist;
    private TextView captxt,valtxt;

    public Adp_HomepagePaymodeView(List<Const_ModeOfPayment> modeofpaymentlist)
    {
        this.modeofpaymentlist=modeofpaymentlist;
    }

    @Override
    public Holdr_HomePayModeView onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View paymodelist= LayoutInflater.from(parent.getContext()).inflate(R.layout.lst_homepaymode,parent,false);

        return new Holdr_HomePayModeView(paymodelist);
    }

    @Override
    public void onBindViewHolder(Holdr_HomePayModeView holdr, int position)
    {
        DecimalFormat dtime=new DecimalFormat("0.00");

        holdr.captionvalue.setText(modeofpaymentlist.get(position).getPayModeType());
        String l=Double.toString(modeofpaymentlist.get(position).getAMT());
        holdr.datavalue.setText((dtime.format(Double.parseDouble(l))));
    }

    @Override
    public int getItemCount()
    {
        return modeofpaymentlist.size();
    }
}
