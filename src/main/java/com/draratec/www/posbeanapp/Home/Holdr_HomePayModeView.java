/*
 * Caches the caption and amount TextViews of one pay-mode row. Adp_HomepagePaymodeView can then
 * fill them on each bind without looking them up again.
 */
package com.draratec.www.posbeanapp.Home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.draratec.www.posbeanapp.R;

public class Holdr_HomePayModeView extends RecyclerView.ViewHolder implements View.OnClickListener
{
    /**
     * onBindViewHolder sets captionvalue to the mode name and datavalue to the formatted amount.
     */
    public TextView captionvalue,datavalue;
    public Holdr_HomePayModeView(View itemView)
    {
        super(itemView);
        itemView.setOnClickListener(this);

        captionvalue =(TextView)itemView.findViewById(R.id.captionvalue);
        datavalue=(TextView)itemView.findViewById(R.id.datavalue);
    }

    @Override
    public void onClick(View view)
    {

    }
}
