package com.quarotro.wholesale.page.settings.global.points;

/**
 * Watches etRechargeGive (充值赠送的积分数): a leading 0 before a digit is deleted, as in ConsumptionGiveWatcher.
 */
class RechargeGiveWatcher extends ConsumptionGiveWatcher {

    RechargeGiveWatcher(MemberPointsFragment fragment) {
        super(fragment, fragment.etRechargeGive);
    }
}
