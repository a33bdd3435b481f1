package com.quarotro.wholesale.page.settings.global.points;

/**
 * Watches etRecharge (充值金额（元）：每充值这么多元赠送积分): a leading 0 before a digit is deleted, as in ConsumptionGiveWatcher.
 */
class RechargeWatcher extends ConsumptionGiveWatcher {

    RechargeWatcher(MemberPointsFragment fragment) {
        super(fragment, fragment.etRecharge);
    }
}
