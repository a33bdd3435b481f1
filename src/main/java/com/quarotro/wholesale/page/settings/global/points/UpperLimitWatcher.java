package com.quarotro.wholesale.page.settings.global.points;

/**
 * Watches etUpperLimit (积分抵扣上限): a leading 0 before a digit is deleted, as in ConsumptionGiveWatcher.
 */
class UpperLimitWatcher extends ConsumptionGiveWatcher {

    UpperLimitWatcher(MemberPointsFragment fragment) {
        super(fragment, fragment.etUpperLimit);
    }
}
