/*
 * Supplies company-name rows through a Filter. The constructor's list is only searched; the rows
 * shown come from cons_companyname, which starts empty and is replaced on each published result.
 * Nothing shows until a filter has run. performFiltering matches on a worker thread, and
 * publishResults swaps the list in on the UI thread.
 */
package com.draratec.www.posbeanapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Adp_Frag_New_Supplier_Company_Detail extends BaseAdapter implements Filterable {

	private List<Cons_Supplier_CompanyDetail> lst_suppliername;
	private List<Cons_Supplier_CompanyDetail> cons_companyname = new ArrayList<Cons_Supplier_CompanyDetail>();
	private Context mContext;

	public Adp_Frag_New_Supplier_Company_Detail(Context mContext,int res,
												List<Cons_Supplier_CompanyDetail> lst_suppliername) {
		this.mContext = mContext;
		this.lst_suppliername = lst_suppliername;
	}

	@Override
	public int getCount() {
		return cons_companyname.size();
	}

	@Override
	public Object getItem(int pos) {
		// Gives the company name string, not the detail object.
		return cons_companyname.get(pos).getCCompanyName();
	}

	@Override
	public long getItemId(int pos) {
		// All rows report id 0, so ids do not identify companies.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = LayoutInflater.from(mContext);
		final ViewHolder holder;

		// A row view and its holder are made only when convertView is null. A recycled view brings
		// its holder in the tag, so findViewById runs once per view.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.lst_company_name, parent, false);
			holder = new ViewHolder();
			holder.txt_companyname = (TextView) convertView.findViewById(R.id.suppliername);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txt_companyname.setText(cons_companyname.get(position).getCCompanyName());
		return convertView;
	}

	private Filter filter=new CustomFilter();

	@Override
	public Filter getFilter() {
		return filter;
	}


	private class CustomFilter extends Filter
	{
		@SuppressLint("DefaultLocale")
		protected FilterResults performFiltering(CharSequence constraint) {
			// Fills a new list off the UI thread; publishResults shows it. A null constraint or
			// null source leaves no rows. The comparison is a lowercase substring match, so an
			// empty constraint keeps all names.
			List<Cons_Supplier_CompanyDetail> found = new ArrayList<Cons_Supplier_CompanyDetail>();
			if(lst_suppliername!=null && constraint!=null){
				for (int i=0;i<lst_suppliername.size();i++){
					// toLowerCase() without a locale uses the default one, which is what the
					// DefaultLocale lint suppression above covers.
					if(lst_suppliername.get(i).getCCompanyName().toLowerCase().contains(constraint.toString().toLowerCase())){
						found.add(lst_suppliername.get(i));
					}
				}
			}
			
			FilterResults fnr=new FilterResults();
			fnr.values=found;
			fnr.count=found.size();
			return fnr;
		}

		@Override
		protected void publishResults(CharSequence constraint,
									  FilterResults results) {
			cons_companyname = (List<Cons_Supplier_CompanyDetail>) results.values;
			// When nothing matches, notifyDataSetInvalidated is sent instead of
			// notifyDataSetChanged, so the attached view treats the data as gone.
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}

	private static class ViewHolder {

		TextView txt_companyname;
	}
}
