/*
 * Backs a supplier list with a search; each row shows code, supplier name, company, mobile and
 * phone. The constructor copies the caller's list into array as the full set and keeps the
 * caller's list as the shown one. filter clears the shown list and refills it from the copy, so
 * the caller's list is changed in place.
 */
package com.draratec.www.posbeanapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Adp_Supplier_Profile extends BaseAdapter {

	private List<Cons_Supplier_Profile> supplier_profiles;
	private Context context;

	public Adp_Supplier_Profile(Context context,
			List<Cons_Supplier_Profile> supplier_profiles) {
		this.context = context;
		this.supplier_profiles = supplier_profiles;
		// The copy is made once, so entries added to the source later are dropped on the next
		// filter call.
		this.array = new ArrayList<>(supplier_profiles);
	}

	@Override
	public int getCount() {
		return supplier_profiles.size();
	}

	@Override
	public Object getItem(int position) {
		return supplier_profiles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on each call without reusing convertView, and it is tagged with
		// the supplier code.
		View v = View.inflate(context, R.layout.lst_supplier_profile, null);

		TextView S_Code = (TextView) v.findViewById(R.id.S_Codedetail);
		TextView S_SupplierName = (TextView) v.findViewById(R.id.S_SupplierNamede);
		TextView C_CompanyName = (TextView) v.findViewById(R.id.C_CompanyNamedetail);
		TextView S_MobileNo = (TextView) v.findViewById(R.id.S_MobileNodet);
		TextView S_Phone = (TextView) v.findViewById(R.id.S_phonedet);

		S_Code.setText(supplier_profiles.get(position).getSCode());
		S_SupplierName.setText(supplier_profiles.get(position).getSSupplierName());
		C_CompanyName.setText(supplier_profiles.get(position).getCCompanyName());
		S_MobileNo.setText(supplier_profiles.get(position).getSMobileNo());
		S_Phone.setText(supplier_profiles.get(position).getSPhone());

		v.setTag(supplier_profiles.get(position).getSCode());

		return v;
	}

	/**
	 * The text is lowercased with the default locale and matched as a substring against code, then
	 * company name, then supplier name; mobile and phone are not searched. An item joins once, on
	 * the first field that matches, so "ab" keeps a supplier whose company is "Ab Store" even if
	 * its code does not match. Empty text restores all items.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		supplier_profiles.clear();
		if (charText.length() == 0) {
			supplier_profiles.addAll(array);
		} else {
			for (Cons_Supplier_Profile wp : array) {
				if (charText.length() != 0 && wp.getSCode().toLowerCase(Locale.getDefault()).contains(charText)) {
					supplier_profiles.add(wp);
				} else if (charText.length() != 0 && wp.getCCompanyName().toLowerCase(Locale.getDefault()).contains(charText)) {
					supplier_profiles.add(wp);
				} else if (charText.length() != 0 && wp.getSSupplierName().toLowerCase(Locale.getDefault()).contains(charText)) {
					supplier_profiles.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}

	ArrayList<Cons_Supplier_Profile> array;
}
