package com.quarotro.wholesale.page.settings.global.points;

/**
 * Watches etDeduction (抵扣 1 元所需的积分数): a leading 0 before a digit is deleted, as in ConsumptionGiveWatcher.
 */
class DeductionWatcher extends ConsumptionGiveWatcher {

    DeductionWatcher(MemberPointsFragment fragment) {
        super(fragment, fragment.etDeduction);
    }
}
