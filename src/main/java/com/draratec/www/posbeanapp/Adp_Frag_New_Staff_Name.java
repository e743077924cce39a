/*
 * Supplies staff-name rows through a Filter. The constructor stores the full list, but rows come
 * only from cons_staffname, which starts empty and is replaced each time a filter result is
 * published. Until getFilter().filter(...) has run, getCount is zero and no row shows.
 * performFiltering builds the matching list off the UI thread, and publishResults swaps it in.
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

public class Adp_Frag_New_Staff_Name extends BaseAdapter implements Filterable {

	private List<Cons_Frag_New_Staffname> lst_staffname;
	private List<Cons_Frag_New_Staffname> cons_staffname = new ArrayList<Cons_Frag_New_Staffname>();
	private Context myContext;

	public Adp_Frag_New_Staff_Name(Context myContext,
			List<Cons_Frag_New_Staffname> lst_staffname) {
		this.myContext = myContext;
		this.lst_staffname = lst_staffname;
	}

	@Override
	public int getCount() {
		return cons_staffname.size();
	}

	@Override
	public Object getItem(int pos) {
		// Returns the name string rather than the item object, so any caller reading items gets
		// text.
		return cons_staffname.get(pos).getStStaffName();
	}

	@Override
	public long getItemId(int pos) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = LayoutInflater.from(myContext);
		final ViewHolder holder;

		// Rows are recycled. A new view and holder are made only when convertView is null;
		// otherwise the holder stored in its tag is reused, so findViewById runs once per view.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.lst_new_staffname, parent, false);
			holder = new ViewHolder();
			holder.txt_staffname = (TextView) convertView.findViewById(R.id.receiveddby);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txt_staffname.setText(cons_staffname.get(position).getStStaffName());
		return convertView;
	}

	private Filter filter = new CustomFilter();

	@Override
	public Filter getFilter() {
		return filter;
	}

	private class CustomFilter extends Filter {
		@SuppressLint("DefaultLocale")
		protected FilterResults performFiltering(CharSequence constraint) {
			// The results go to a new list, which publishResults hands to the adapter on the UI
			// thread. A null constraint or null source leaves it empty. Matching is a
			// case-insensitive substring test, so an empty constraint keeps every name.
			List<Cons_Frag_New_Staffname> found = new ArrayList<Cons_Frag_New_Staffname>();
			if (lst_staffname != null && constraint != null) {
				for (int i = 0; i < lst_staffname.size(); i++) {
					if (lst_staffname.get(i).getStStaffName().toLowerCase().contains(constraint.toString().toLowerCase())) {
						found.add(lst_staffname.get(i));
					}
				}
			}

			FilterResults fnr = new FilterResults();
			fnr.values = found;
			fnr.count = found.size();
			return fnr;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			cons_staffname = (List<Cons_Frag_New_Staffname>) results.values;
			// With no matches, notifyDataSetInvalidated tells the attached view the data is no
			// longer valid, rather than merely changed.
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}

	private static class ViewHolder {

		TextView txt_staffname;
	}
}
