/*
 * Callbacks for a parent row of the transfer product list, bound to one index of the fragment's
 * selectedProds. They preview the product's images, ask the presenter for product detail, or
 * delete one SKU row or the whole product. Deleting also zeroes the matching count in
 * imageProdList, rebuilds the adapter and recomputes totals. It disables checkTransferType while
 * any product stays selected.
 */
package com.quarotro.wholesale.page.transfer;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.page.transfer.holder.TransProdParentHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ParentProductListener
	implements TransProdParentHolder.ParentHolderListener
{

	ParentProductListener(TransProdGroupAdapter transprodgroupadapter, int groupPosition)
	{
		adapter = transprodgroupadapter;
		this.groupPosition = groupPosition;
	}

	@Override
	public void onStockChanged()
	{
		adapter.fragment.updateTotals();
	}

	@Override
	public void onPictureClick(ProductInfoListBean.ToPendSkuAttrsBean topendskuattrsbean)
	{
		int j;
		try
		{
			ArrayList arraylist = new ArrayList();
			// Images are read from the product at groupPosition. A null or empty list shows a
			// no-picture toast instead.
			List list = adapter.fragment.selectedProds.get(groupPosition).getImgList();
			if(list != null && list.size() > 0)
			{
				j = 0;
				while(j < list.size()) 
				{
					// only the part before the first comma is the image path
					String s;
					if(((String) (list.get(j))).contains(","))
					{
						// For example, "a/1.jpg,200" yields "a/1.jpg".
						s = ((String)list.get(j)).substring(0, ((String)list.get(j)).indexOf(","));
					} else
					{
						s = (String)list.get(j);
					}
					LocalMedia localmedia = new LocalMedia();
					localmedia.setPath(s);
					localmedia.setCut(false);
					arraylist.add(localmedia);
					j++;
				}
				// Opens the external preview at index 0, the first image, styled for the
				// fragment's context and loaded through the Glide engine.
				PictureSelector.create(adapter.fragment).setPictureStyle(PictureStyleFactory.createStyle(adapter.fragment.context)).loadImageEngine(GlideImageEngine.getInstance()).openExternalPreview(0, arraylist);
			} else
			{
				adapter.fragment.showCustomToast(adapter.fragment.getString(R.string.notice_no_picture));
			}
		}
		catch(Exception exception)
		{
			// Any failure while building or opening the preview is only printed.
			exception.printStackTrace();
		}
	}

	@Override
	public void onAddProduct(ProductInfoListBean productinfolistbean)
	{
		// Detail is fetched only when the product has at least one SKU row. The merchant id is
		// passed as a string.
		if(productinfolistbean.getToPendSkuAttrs().size() >= 1)
		{
			adapter.fragment.presenter.findShopProductsListForDetail(adapter.fragment.context, false, productinfolistbean.getProductCode(), adapter.fragment.targetMerchantId + "");
		}
	}

	@Override
	public void onDeleteSome(ProductInfoListBean.ToPendSkuAttrsBean topendskuattrsbean)
	{
		// Zeroes the count of the first imageProdList entry whose product code matches. This step
		// is skipped when that list is null or empty or the selected product has no code.
		if(adapter.fragment.imageProdList != null && adapter.fragment.imageProdList.size() > 0 && !TextUtils.isEmpty(adapter.fragment.selectedProds.get(groupPosition).getProductCode()))
		{
			Iterator iterator = adapter.fragment.imageProdList.iterator();
			do
			{
				if(!iterator.hasNext())
					break;
				ProductInfoListBean imageProd = (ProductInfoListBean)iterator.next();
				if(adapter.fragment.selectedProds.get(groupPosition).getProductCode().equals(imageProd.getProductCode()))
				{
					imageProd.setCount("0");
					break;
				}
			} while(true);
		}
		// With one or zero SKU rows left, the whole product is removed. Otherwise only its first
		// SKU row, index 0, is dropped.
		if(adapter.fragment.selectedProds.get(groupPosition).getToPendSkuAttrs().size() <= 1)
		{
			adapter.fragment.selectedProds.remove(groupPosition);
		} else
		{
			adapter.fragment.selectedProds.get(groupPosition).getToPendSkuAttrs().remove(0);
		}
		// checkTransferType stays disabled while any product is selected and is enabled again once
		// selectedProds is empty.
		if(adapter.fragment.selectedProds.size() > 0)
		{
			adapter.fragment.checkTransferType.setEnabled(false);
		} else
		{
			adapter.fragment.checkTransferType.setEnabled(true);
		}
		adapter.fragment.prodAdapter.setGroups(adapter.fragment.selectedProds);
		adapter.fragment.updateTotals();
	}

	@Override
	public void onDeleteAll(ProductInfoListBean.ToPendSkuAttrsBean topendskuattrsbean)
	{
		if(adapter.fragment.imageProdList != null && adapter.fragment.imageProdList.size() > 0)
		{
			Iterator iterator = adapter.fragment.imageProdList.iterator();
			do
			{
				if(!iterator.hasNext())
					break;
				ProductInfoListBean imageProd = (ProductInfoListBean)iterator.next();
				// This is the same count reset as in onDeleteSome, but without the empty product
				// code check.
				if(adapter.fragment.selectedProds.get(groupPosition).getProductCode().equals(imageProd.getProductCode()))
				{
					imageProd.setCount("0");
					break;
				}
			} while(true);
		}
		// Removes the whole product, however many SKU rows it has.
		adapter.fragment.selectedProds.remove(groupPosition);
		adapter.fragment.prodAdapter.setGroups(adapter.fragment.selectedProds);
		adapter.fragment.updateTotals();
		if(adapter.fragment.selectedProds.size() > 0)
		{
			adapter.fragment.checkTransferType.setEnabled(false);
		} else
		{
			adapter.fragment.checkTransferType.setEnabled(true);
		}
	}

	final TransProdGroupAdapter adapter;
	final int groupPosition;
}
