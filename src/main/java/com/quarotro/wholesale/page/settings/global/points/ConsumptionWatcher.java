package com.quarotro.wholesale.page.settings.global.points;

/**
 * Watches etConsumption (消费金额（元）：每消费这么多元赠送积分): a leading 0 before a digit is deleted, as in ConsumptionGiveWatcher.
 */
class ConsumptionWatcher extends ConsumptionGiveWatcher {

    ConsumptionWatcher(MemberPointsFragment fragment) {
        super(fragment, fragment.etConsumption);
    }
}
