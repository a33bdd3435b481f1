/*
 * Callback for a child row of the transfer product list. It keeps the group and child indexes it
 * was bound with, and on a stock change or delete it edits the fragment's selectedProds and
 * recomputes the totals.
 */
package com.quarotro.wholesale.page.transfer;

import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.page.transfer.holder.TransProdChildHolder;

class ChildProductListener
	implements TransProdChildHolder.ChildHolderListener
{

	ChildProductListener(TransProdGroupAdapter transprodgroupadapter, int i, int j)
	{
		adapter = transprodgroupadapter;
		groupPosition = i;
		childPosition = j;
	}

	@Override
	public void onStockChanged()
	{
		adapter.fragment.updateTotals();
	}

	@Override
	public void onDeleteSome(ProductInfoListBean.ToPendSkuAttrsBean topendskuattrsbean)
	{
		// The child index is the one captured when this row was bound.
		adapter.fragment.selectedProds.get(groupPosition).getToPendSkuAttrs().remove(childPosition);
		adapter.fragment.prodAdapter.setGroups(adapter.fragment.selectedProds);
		adapter.fragment.updateTotals();
	}

	final TransProdGroupAdapter adapter;
	final int childPosition;
	final int groupPosition;
}
