/*
 * Keeps every SKU title row's horizontal scroll view at the title adapter's current scrollX while
 * the recycler scrolls.
 */
package com.quarotro.wholesale.page.transfer;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentTitleListAdapter;

import java.util.List;

class ProdTransferScrollListener extends RecyclerView.OnScrollListener
{

	@Override
	public void onScrolled(RecyclerView recyclerview, int i, int j)
	{
		super.onScrolled(recyclerview, i, j);
		List list = fragment.skuTitleAdapter.getHolders();
		if(list != null)
		{
			int k = list.size();
			for(int l = 0; l < k; l++)
			{
				PurchaseSkuParentTitleListAdapter.ItemHolder itemholder = (PurchaseSkuParentTitleListAdapter.ItemHolder)list.get(l);
				// The offset comes from the adapter, not from dx or dy, so each scroll event
				// reapplies one shared position to all holders.
				itemholder.horItemScrollview.scrollTo(fragment.skuTitleAdapter.getScrollX(), 0);
			}

		}
	}

	final ProdTransferFragment fragment;

	ProdTransferScrollListener(ProdTransferFragment prodtransferfragment)
	{
		fragment = prodtransferfragment;
	}
}
