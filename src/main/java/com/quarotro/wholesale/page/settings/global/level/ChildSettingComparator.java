/*
 * Orders member levels ascending by the third comma field of their value, the growth in
 * hundredths. For example, "0,9,1000" sorts before "1,8,5000" because 1000 minus 5000 is negative.
 * A value with fewer than three fields throws.
 */
package com.quarotro.wholesale.page.settings.global.level;

import com.quarotro.wholesale.bean.MemberLevelSettingBean;

import java.util.Comparator;

class ChildSettingComparator implements Comparator<MemberLevelSettingBean.ChildSetting> {
  final LevelHomeFragment fragment;

  ChildSettingComparator(LevelHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int compare(MemberLevelSettingBean.ChildSetting first, MemberLevelSettingBean.ChildSetting second) {
    String[] firstValues = first.getValue().split(",");
    String[] secondValues = second.getValue().split(",");
    return (int) (Long.parseLong(firstValues[2]) - Long.parseLong(secondValues[2]));
  }
}
