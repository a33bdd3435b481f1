package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.base.BaseFragment;

/**
 * 订单退货页。Only its ButterKnife binding (OrderReturnFragment_ViewBinding, which binds no view)
 * names it; no screen opens it.
 */
public class OrderReturnFragment extends BaseFragment {
}
