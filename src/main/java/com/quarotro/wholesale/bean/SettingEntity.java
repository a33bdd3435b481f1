/*
 * Holds a store's settings as a tree of plain serializable beans, with one field per setting entry
 * on the outer class and one small nested class per entry shape. Most entries share one shape: a
 * name, a string value, a settingsId, a templateId and an optional childSettings list. The printer
 * and small-ticket groups instead hold several leaf entries that add a code and a parentId. No
 * accessor validates, copies or defaults anything, so every reference field stays null until a
 * setter or a deserializer fills it, and callers must null-check before reading. The one piece of
 * logic, isSelect, turns an entry's string value into a flag and reads no state of its own.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the settings tree; a freshly constructed instance has every entry null. Because it
 * implements Serializable, Java serialization of an instance also walks each non-null entry bean
 * and the contents of any childSettings list, so those contents must be serializable too or
 * writing fails with NotSerializableException.
 */
public class SettingEntity implements Serializable {

    /**
     * 条码设置
     */
    private BarCodeBean bar_code;
    /**
     * 是否计算提成
     */
    private NegativeStockInBean calculate_commission;
    /**
     * 截止日退货设置
     */
    private DeadlineReturnsBean deadline_returns;
    /**
     * 打折设置
     */
    private DiscountSettingBean discount_setting;
    /**
     * 是否启用最低售价
     */
    private LowestSalesPriceBean lowest_sales_price;
    /**
     * 会员等级设置
     */
    private MemberLevelSettingBean member_level_setting;
    /**
     * 会员积分设置
     */
    private MemberPointsSettingBean member_points_setting;
    /**
     * 负库存入库设置
     */
    private NegativeStockInBean negative_stock_in;
    /**
     * 负库存出库设置
     */
    private NegativeStockOutBean negative_stock_out;
    /**
     * 打印机设置
     */
    private PrinterSettingBean printer_setting;
    /**
     * 是否获取最近一次价格
     */
    private RecentGetPriceBean recent_get_price;
    /**
     * 是否获取最近一次备注
     */
    private RecentGetRemarksBean recent_get_remarks;
    /**
     * 补货退货标记
     */
    private ReplenishmentReturnsSignBean replenishment_returns_sign;
    /**
     * 补货标记
     */
    private ReplenishmentSignBean replenishment_sign;
    /**
     * 抹零设置
     */
    private RoundingBean rounding;
    /**
     * 是否开启结算方式
     */
    private LowestSalesPriceBean settlement_method;
    /**
     * 是否显示库存
     */
    private ShowStockBean show_stock;
    /**
     * 小票打印设置
     */
    private SmallTiketSettingBean small_ticket;
    /**
     * 特殊成本设置
     */
    private SpecialCostBean special_cost;
    /**
     * 语音播报
     */
    private VoicePlayBean voice_announcements;

    /**
     * Returns the stored bean as is, or null when no barcode entry was set; reading getValue() on
     * the result needs a null check first.
     */
    public BarCodeBean getBar_code() {
        return bar_code;
    }

    /**
     * Commission uses the NegativeStockInBean shape, so its value, settingsId and childSettings
     * are read with the same accessors as negative_stock_in, yet it lives in a field of its own.
     */
    public NegativeStockInBean getCalculate_commission() {
        return calculate_commission;
    }

    /**
     * Returns null when unset; the value is a raw string, and a flag can be derived from it with
     * isSelect.
     */
    public DeadlineReturnsBean getDeadline_returns() {
        return deadline_returns;
    }

    /**
     * Returns the discount entry itself, not a copy, so a change made through its setters is seen
     * by every holder of this SettingEntity.
     */
    public DiscountSettingBean getDiscount_setting() {
        return discount_setting;
    }

    /**
     * LowestSalesPriceBean is also the type behind settlement_method; the two entries share
     * accessors but sit in separate fields, so reading one says nothing about the other.
     */
    public LowestSalesPriceBean getLowest_sales_price() {
        return lowest_sales_price;
    }

    /**
     * Returns the member level entry reference unchanged, or null when the entry was never set.
     */
    public MemberLevelSettingBean getMember_level_setting() {
        return member_level_setting;
    }

    /**
     * The returned bean's children are typed as LableLayoutAttributeBean, so each child exposes
     * code and parentId besides name and value.
     */
    public MemberPointsSettingBean getMember_points_setting() {
        return member_points_setting;
    }

    /**
     * Negative stock in and out use two separate classes with the same fields, so code written
     * against one type cannot take the other without changing its parameter type.
     */
    public NegativeStockInBean getNegative_stock_in() {
        return negative_stock_in;
    }

    /**
     * Null when unset, like the other entry getters of this class.
     */
    public NegativeStockOutBean getNegative_stock_out() {
        return negative_stock_out;
    }

    /**
     * Unlike the flat entries, the printer bean has no value of its own; callers reach a setting
     * by first picking one of its layout fields, each of which may also be null.
     */
    public PrinterSettingBean getPrinter_setting() {
        return printer_setting;
    }

    /**
     * Passing this entry's value to isSelect yields a flag; for example a value of "0" gives false
     * and "1" gives true.
     */
    public RecentGetPriceBean getRecent_get_price() {
        return recent_get_price;
    }

    /**
     * Separate field and class from the recent-price entry, though both are read the same way.
     */
    public RecentGetRemarksBean getRecent_get_remarks() {
        return recent_get_remarks;
    }

    /**
     * Replenishment returns and replenishment sign are two distinct classes held in two fields,
     * though both have the same five properties.
     */
    public ReplenishmentReturnsSignBean getReplenishment_returns_sign() {
        return replenishment_returns_sign;
    }

    public ReplenishmentSignBean getReplenishment_sign() {
        return replenishment_sign;
    }

    /**
     * The accessor pair is named RoundingBean while the field is rounding, so this getter and
     * setRoundingBean are the only methods here that reach it.
     */
    public RoundingBean getRoundingBean() {
        return rounding;
    }

    /**
     * Settlement uses the LowestSalesPriceBean shape, so it has the same five properties as
     * lowest_sales_price.
     */
    public LowestSalesPriceBean getSettlement_method() {
        return settlement_method;
    }

    /**
     * ShowStockBean declares its fields in a different order from the other flat entries but
     * exposes the same getters, so reading it looks identical.
     */
    public ShowStockBean getShow_stock() {
        return show_stock;
    }

    /**
     * Returns the small-ticket group, whose three members are LableLayoutAttributeBean leaves
     * rather than a flat entry with a value.
     */
    public SmallTiketSettingBean getSmall_ticket() {
        return small_ticket;
    }

    /**
     * The special cost entry is the one flat entry whose children are a typed list of
     * ChildSettingsBean, each carrying a checked flag.
     */
    public SpecialCostBean getSpecial_cost() {
        return special_cost;
    }

    /**
     * Returns null when no voice entry was set.
     */
    public VoicePlayBean getVoice_announcements() {
        return voice_announcements;
    }

    /**
     * Setters store the passed reference directly: no copy, no validation, and null is accepted,
     * which clears the entry so the matching getter returns null.
     */
    public void setBar_code(BarCodeBean bar_code) {
        this.bar_code = bar_code;
    }

    /**
     * Takes a NegativeStockInBean, matching its getter; if the same instance is also passed to
     * setNegative_stock_in, both fields point at one object and a later setValue on it changes
     * both entries.
     */
    public void setCalculate_commission(NegativeStockInBean calculate_commission) {
        this.calculate_commission = calculate_commission;
    }

    public void setDeadline_returns(DeadlineReturnsBean deadline_returns) {
        this.deadline_returns = deadline_returns;
    }

    public void setDiscount_setting(DiscountSettingBean discount_setting) {
        this.discount_setting = discount_setting;
    }

    /**
     * Setting the same LowestSalesPriceBean instance here and in setSettlement_method would make
     * both entries share one object, so a later setValue on it changes both.
     */
    public void setLowest_sales_price(LowestSalesPriceBean lowest_sales_price) {
        this.lowest_sales_price = lowest_sales_price;
    }

    public void setMember_level_setting(MemberLevelSettingBean member_level_setting) {
        this.member_level_setting = member_level_setting;
    }

    public void setMember_points_setting(MemberPointsSettingBean member_points_setting) {
        this.member_points_setting = member_points_setting;
    }

    public void setNegative_stock_in(NegativeStockInBean negative_stock_in) {
        this.negative_stock_in = negative_stock_in;
    }

    public void setNegative_stock_out(NegativeStockOutBean negative_stock_out) {
        this.negative_stock_out = negative_stock_out;
    }

    public void setPrinter_setting(PrinterSettingBean printer_setting) {
        this.printer_setting = printer_setting;
    }

    public void setRecent_get_price(RecentGetPriceBean recent_get_price) {
        this.recent_get_price = recent_get_price;
    }

    public void setRecent_get_remarks(RecentGetRemarksBean recent_get_remarks) {
        this.recent_get_remarks = recent_get_remarks;
    }

    public void setReplenishment_returns_sign(ReplenishmentReturnsSignBean replenishment_returns_sign) {
        this.replenishment_returns_sign = replenishment_returns_sign;
    }

    public void setReplenishment_sign(ReplenishmentSignBean replenishment_sign) {
        this.replenishment_sign = replenishment_sign;
    }

    /**
     * Writes the rounding field; the parameter name differs from the field name but nothing else
     * happens.
     */
    public void setRoundingBean(RoundingBean roundingBean) {
        this.rounding = roundingBean;
    }

    public void setSettlement_method(LowestSalesPriceBean settlement_method) {
        this.settlement_method = settlement_method;
    }

    public void setShow_stock(ShowStockBean show_stock) {
        this.show_stock = show_stock;
    }

    public void setSmall_ticket(SmallTiketSettingBean small_ticket) {
        this.small_ticket = small_ticket;
    }

    public void setSpecial_cost(SpecialCostBean special_cost) {
        this.special_cost = special_cost;
    }

    /**
     * Last of the entry setters; like the others it neither copies nor checks its argument.
     */
    public void setVoice_announcements(VoicePlayBean voice_announcements) {
        this.voice_announcements = voice_announcements;
    }

    /**
     * 除 "0" 以外的值都视为选中
     */
    public boolean isSelect(String val) {
        // The test is an exact, case-sensitive string match, so "0" gives false while "1", "00", "
        // 0" and the empty string all give true. A null val throws NullPointerException because
        // equals is called on val. No field is read, so any entry's value can be passed, e.g.
        // isSelect(getShow_stock().getValue()), which also throws when show_stock itself is null.
        return !val.equals("0");
    }

    /**
     * Flat entry shape: name, string value, settingsId, templateId and an untyped childSettings
     * list. Most entry classes below repeat these fields in classes of their own, so a change to
     * one shape does not reach the others.
     */
    public static class BarCodeBean implements Serializable {

        private String name;
        /**
         * A boolean reading comes from isSelect on the outer class; a numeric reading needs
         * parsing by the caller.
         */
        private String value;
        /**
         * settingsId and templateId are stored as opaque strings; nothing here checks or derives
         * them.
         */
        private String settingsId;
        private String templateId;
        /**
         * Declared List<?>, so elements can be read only as Object, and nothing but null can be
         * added through this type without a cast.
         */
        private List<?> childSettings;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getSettingsId() {
            return settingsId;
        }

        public String getTemplateId() {
            return templateId;
        }

        /**
         * Returns the list itself, so changes made to it through another reference are visible
         * here; null when unset.
         */
        public List<?> getChildSettings() {
            return childSettings;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        /**
         * Stores the given list without copying it.
         */
        public void setChildSettings(List<?> childSettings) {
            this.childSettings = childSettings;
        }
    }

    /**
     * Shape shared by two fields of the outer class, negative_stock_in and calculate_commission;
     * any field added here appears on both entries.
     */
    public static class NegativeStockInBean implements Serializable {

        private String name;
        private String value;
        private String settingsId;
        private String templateId;
        private List<?> childSettings;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getSettingsId() {
            return settingsId;
        }

        public String getTemplateId() {
            return templateId;
        }

        public List<?> getChildSettings() {
            return childSettings;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setChildSettings(List<?> childSettings) {
            this.childSettings = childSettings;
        }
    }

    /**
     * Same flat shape as BarCodeBean, declared as its own class, so instances of the two are not
     * interchangeable.
     */
    public static class DeadlineReturnsBean implements Serializable {

        private String name;
        private String value;
        private String settingsId;
        private String templateId;
        private List<?> childSettings;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getSettingsId() {
            return settingsId;
        }

        public String getTemplateId() {
            return templateId;
        }

        public List<?> getChildSettings() {
            return childSettings;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setChildSettings(List<?> childSettings) {
            this.childSettings = childSettings;
        }
    }

    /**
     * Discount entry with the same flat shape and an untyped child list.
     */
    public static class DiscountSettingBean implements Serializable {

        private String name;
        private String value;
        private String settingsId;
        private String templateId;
        private List<?> childSettings;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getSettingsId() {
            return settingsId;
        }

        public String getTemplateId() {
            return templateId;
        }

        public List<?> getChildSettings() {
            return childSettings;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setChildSettings(List<?> childSettings) {
            this.childSettings = childSettings;
        }
    }

    /**
     * Shape shared by lowest_sales_price and settlement_method on the outer class.
     */
    public static class LowestSalesPriceBean implements Serializable {

        private String name;
        private String value;
        private String settingsId;
        private String templateId;
        private List<?> childSettings;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getSettingsId() {
            return settingsId;
        }

        public String getTemplateId() {
            return templateId;
        }

        public List<?> getChildSettings() {
            return childSettings;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setChildSettings(List<?> childSettings) {
            this.childSettings = childSettings;
        }
    }

    /**
     * Same flat shape except that childSettings is typed, so its elements can be read as
     * LableLayoutAttributeBean without a cast.
     */
    public static class MemberPointsSettingBean implements Serializable {

        private String name;
        private String value;
        private String settingsId;
        private String templateId;
        /**
         * Element type is the printer leaf class, giving each child a code and a parentId.
         */
        private List<PrinterSettingBean.LableLayoutAttributeBean> childSettings;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getSettingsId() {
            return settingsId;
        }

        public String getTemplateId() {
            return templateId;
        }

        public List<PrinterSettingBean.LableLayoutAttributeBean> getChildSettings() {
            return childSettings;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        /**
         * Stores the list without copying; because of erasure, a list holding other element types
         * fails only when an element is read as LableLayoutAttributeBean, with a
         * ClassCastException.
         */
        public void setChildSettings(List<PrinterSettingBean.LableLayoutAttributeBean> childSettings) {
            this.childSettings = childSettings;
        }
    }

    /**
     * Mirror of NegativeStockInBean under its own class name.
     */
    public static class NegativeStockOutBean implements Serializable {

        private String name;
        private String value;
        private String settingsId;
        private String templateId;
        private List<?> childSettings;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getSettingsId() {
            return settingsId;
        }

        public String getTemplateId() {
            return templateId;
        }

        public List<?> getChildSettings() {
            return childSettings;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setChildSettings(List<?> childSettings) {
            this.childSettings = childSettings;
        }
    }

    /**
     * 打印机设置
     */
    public static class PrinterSettingBean implements Serializable {

        /**
         * label_layout and hk_symbol share the LableLayoutBean type but are separate fields with
         * separate accessors.
         */
        private LableLayoutBean label_layout;
        private LableLayoutAttributeBean label_layout_attribute;
        private LableLayoutBean hk_symbol;
        /**
         * receipt_print_layout and sales_print_copies each have their own leaf class with the same
         * six string fields.
         */
        private ReceiptPrintLayoutBean receipt_print_layout;
        private SalesPrintCopiesBean sales_print_copies;
        /**
         * Five suffixed attribute fields of one type; each is set and read on its own, and none
         * falls back to label_layout_attribute when null.
         */
        private LableLayoutAttributeBean label_layout_attribute_3020;
        private LableLayoutAttributeBean label_layout_attribute_4030;
        private LableLayoutAttributeBean label_layout_attribute_4060;
        private LableLayoutAttributeBean label_layout_attribute_4080;
        private LableLayoutAttributeBean label_layout_attribute_6040;
        /**
         * MemberRechargeTicketLayout declares no fields, so this entry records only whether an
         * object is present.
         */
        private MemberRechargeTicketLayout member_recharge_ticket_layout;


        /**
         * Reads label_layout; the accessor is spelled Lable while the field is spelled label.
         */
        public LableLayoutBean getLable_layout() {
            return label_layout;
        }

        public LableLayoutAttributeBean getLable_layout_attribute() {
            return label_layout_attribute;
        }

        public LableLayoutBean getHk_symbol() {
            return hk_symbol;
        }

        public ReceiptPrintLayoutBean getReceipt_print_layout() {
            return receipt_print_layout;
        }

        public SalesPrintCopiesBean getSales_print_copies() {
            return sales_print_copies;
        }

        /**
         * From here the attribute getters are spelled getLabel_, unlike getLable_layout_attribute
         * above; each returns only its own field.
         */
        public LableLayoutAttributeBean getLabel_layout_attribute_3020() {
            return label_layout_attribute_3020;
        }

        public LableLayoutAttributeBean getLabel_layout_attribute_4030() {
            return label_layout_attribute_4030;
        }

        public LableLayoutAttributeBean getLabel_layout_attribute_4060() {
            return label_layout_attribute_4060;
        }

        public LableLayoutAttributeBean getLabel_layout_attribute_4080() {
            return label_layout_attribute_4080;
        }

        public LableLayoutAttributeBean getLabel_layout_attribute_6040() {
            return label_layout_attribute_6040;
        }

        /**
         * Returns the empty MemberRechargeTicketLayout or null; that class has no getters, so
         * nothing further can be read from it.
         */
        public MemberRechargeTicketLayout getMember_recharge_ticket_layout() {
            return member_recharge_ticket_layout;
        }


        /**
         * Writes label_layout, paired with getLable_layout.
         */
        public void setLable_layout(LableLayoutBean label_layout) {
            this.label_layout = label_layout;
        }

        public void setLable_layout_attribute(LableLayoutAttributeBean label_layout_attribute) {
            this.label_layout_attribute = label_layout_attribute;
        }

        public void setHk_symbol(LableLayoutBean hk_symbol) {
            this.hk_symbol = hk_symbol;
        }

        public void setReceipt_print_layout(ReceiptPrintLayoutBean receipt_print_layout) {
            this.receipt_print_layout = receipt_print_layout;
        }

        public void setSales_print_copies(SalesPrintCopiesBean sales_print_copies) {
            this.sales_print_copies = sales_print_copies;
        }

        /**
         * Setting one suffixed attribute leaves the other four untouched.
         */
        public void setLabel_layout_attribute_3020(LableLayoutAttributeBean label_layout_attribute_3020) {
            this.label_layout_attribute_3020 = label_layout_attribute_3020;
        }

        public void setLabel_layout_attribute_4030(LableLayoutAttributeBean label_layout_attribute_4030) {
            this.label_layout_attribute_4030 = label_layout_attribute_4030;
        }

        public void setLabel_layout_attribute_4060(LableLayoutAttributeBean label_layout_attribute_4060) {
            this.label_layout_attribute_4060 = label_layout_attribute_4060;
        }

        public void setLabel_layout_attribute_4080(LableLayoutAttributeBean label_layout_attribute_4080) {
            this.label_layout_attribute_4080 = label_layout_attribute_4080;
        }

        public void setLabel_layout_attribute_6040(LableLayoutAttributeBean label_layout_attribute_6040) {
            this.label_layout_attribute_6040 = label_layout_attribute_6040;
        }

        public void setMember_recharge_ticket_layout(MemberRechargeTicketLayout member_recharge_ticket_layout) {
            this.member_recharge_ticket_layout = member_recharge_ticket_layout;
        }

        /**
         * Leaf entry: name, code, value, templateId, parentId and settingsId, all strings, with no
         * child list.
         */
        public static class LableLayoutBean implements Serializable {

            private String name;
            /**
             * code sits beside name; no method here compares entries or looks them up by it.
             */
            private String code;
            private String value;
            private String templateId;
            /**
             * parentId is stored as given; nothing here matches it against any other entry's
             * settingsId.
             */
            private String parentId;
            private String settingsId;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getValue() {
                return value;
            }

            public String getTemplateId() {
                return templateId;
            }

            public String getParentId() {
                return parentId;
            }

            public String getSettingsId() {
                return settingsId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setTemplateId(String templateId) {
                this.templateId = templateId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setSettingsId(String settingsId) {
                this.settingsId = settingsId;
            }
        }

        /**
         * 标签布局属性
         */
        public static class LableLayoutAttributeBean implements Serializable {

            /**
             * Same six fields as LableLayoutBean in a separate class. This class is also the
             * element type of MemberPointsSettingBean children and the type of all three
             * SmallTiketSettingBean fields.
             */
            private String name;
            private String code;
            private String value;
            private String templateId;
            private String parentId;
            private String settingsId;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            /**
             * Value is a raw string; isSelect on the outer class can turn it into a flag.
             */
            public String getValue() {
                return value;
            }

            public String getTemplateId() {
                return templateId;
            }

            public String getParentId() {
                return parentId;
            }

            public String getSettingsId() {
                return settingsId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setTemplateId(String templateId) {
                this.templateId = templateId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setSettingsId(String settingsId) {
                this.settingsId = settingsId;
            }
        }

        /**
         * 小票打印布局
         */
        public static class ReceiptPrintLayoutBean implements Serializable {

            /**
             * Leaf for the receipt layout entry, with the same fields as the other printer leaves.
             */
            private String name;
            private String code;
            private String value;
            private String templateId;
            private String parentId;
            private String settingsId;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getValue() {
                return value;
            }

            public String getTemplateId() {
                return templateId;
            }

            public String getParentId() {
                return parentId;
            }

            public String getSettingsId() {
                return settingsId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setTemplateId(String templateId) {
                this.templateId = templateId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setSettingsId(String settingsId) {
                this.settingsId = settingsId;
            }
        }

        /**
         * 销售打印份数
         */
        public static class SalesPrintCopiesBean implements Serializable {

            /**
             * Leaf for the print-copies entry. Its value is a string, so a caller wanting a number
             * parses it, e.g. Integer.parseInt("2") gives 2 while a non-numeric value throws
             * NumberFormatException.
             */
            private String name;
            private String code;
            private String value;
            private String templateId;
            private String parentId;
            private String settingsId;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getValue() {
                return value;
            }

            public String getTemplateId() {
                return templateId;
            }

            public String getParentId() {
                return parentId;
            }

            public String getSettingsId() {
                return settingsId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setTemplateId(String templateId) {
                this.templateId = templateId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setSettingsId(String settingsId) {
                this.settingsId = settingsId;
            }
        }

        /**
         * 会员充值小票布局
         */
        public static class MemberRechargeTicketLayout implements Serializable {
        }
    }

    /**
     * Flat entry for the recent-price setting; its value can go through isSelect like the other
     * entries' values.
     */
    public static class RecentGetPriceBean implements Serializable {

        private String name;
        private String value;
        private String settingsId;
        private String templateId;
        private List<?> childSettings;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getSettingsId() {
            return settingsId;
        }

        public String getTemplateId() {
            return templateId;
        }

        public List<?> getChildSettings() {
            return childSettings;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setChildSettings(List<?> childSettings) {
            this.childSettings = childSettings;
        }
    }

    /**
     * Flat entry for recent remarks, a class separate from RecentGetPriceBean with identical
     * fields.
     */
    public static class RecentGetRemarksBean implements Serializable {

        private String name;
        private String value;
        private String settingsId;
        private String templateId;
        private List<?> childSettings;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getSettingsId() {
            return settingsId;
        }

        public String getTemplateId() {
            return templateId;
        }

        public List<?> getChildSettings() {
            return childSettings;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setChildSettings(List<?> childSettings) {
            this.childSettings = childSettings;
        }
    }

    /**
     * Flat entry for the replenishment-returns mark, separate from ReplenishmentSignBean.
     */
    public static class ReplenishmentReturnsSignBean implements Serializable {

        private String name;
        private String value;
        private String settingsId;
        private String templateId;
        private List<?> childSettings;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getSettingsId() {
            return settingsId;
        }

        public String getTemplateId() {
            return templateId;
        }

        public List<?> getChildSettings() {
            return childSettings;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setChildSettings(List<?> childSettings) {
            this.childSettings = childSettings;
        }
    }

    /**
     * Flat entry for the replenishment mark; same five properties as the returns mark.
     */
    public static class ReplenishmentSignBean implements Serializable {

        private String name;
        private String value;
        private String settingsId;
        private String templateId;
        private List<?> childSettings;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getSettingsId() {
            return settingsId;
        }

        public String getTemplateId() {
            return templateId;
        }

        public List<?> getChildSettings() {
            return childSettings;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setChildSettings(List<?> childSettings) {
            this.childSettings = childSettings;
        }
    }

    /**
     * Flat shape; the outer class reaches it through getRoundingBean and setRoundingBean.
     */
    public static class RoundingBean implements Serializable {

        private String name;
        private String value;
        private String settingsId;
        private String templateId;
        private List<?> childSettings;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getSettingsId() {
            return settingsId;
        }

        public String getTemplateId() {
            return templateId;
        }

        public List<?> getChildSettings() {
            return childSettings;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setChildSettings(List<?> childSettings) {
            this.childSettings = childSettings;
        }
    }

    /**
     * Flat entry held in the voice_announcements field.
     */
    public static class VoicePlayBean implements Serializable {

        private String name;
        private String value;
        private String settingsId;
        private String templateId;
        private List<?> childSettings;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getSettingsId() {
            return settingsId;
        }

        public String getTemplateId() {
            return templateId;
        }

        public List<?> getChildSettings() {
            return childSettings;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setChildSettings(List<?> childSettings) {
            this.childSettings = childSettings;
        }
    }


    /**
     * Flat entry whose childSettings holds ChildSettingsBean, so children can be read with their
     * fields and checked state without casts.
     */
    public static class SpecialCostBean implements Serializable {

        private String name;
        private String value;
        private String settingsId;
        private String templateId;
        /**
         * Null until set; an empty list and null are different states, and getChildSettings
         * returns whichever was stored.
         */
        private List<ChildSettingsBean> childSettings;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getSettingsId() {
            return settingsId;
        }

        public String getTemplateId() {
            return templateId;
        }

        public List<ChildSettingsBean> getChildSettings() {
            return childSettings;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setChildSettings(List<ChildSettingsBean> childSettings) {
            this.childSettings = childSettings;
        }

        /**
         * Child of a special-cost entry: the six leaf fields plus a local checked flag.
         */
        public static class ChildSettingsBean implements Serializable {

            private String name;
            private String code;
            private String value;
            private String templateId;
            private String parentId;
            private String settingsId;
            /**
             * A primitive boolean, so it is never null; a newly constructed instance starts
             * unchecked.
             */
            private boolean isChecked=false;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getValue() {
                return value;
            }

            public String getTemplateId() {
                return templateId;
            }

            public String getParentId() {
                return parentId;
            }

            public String getSettingsId() {
                return settingsId;
            }

            /**
             * Accessors are isChecked and setChecked; the flag is not tied to value, so setting
             * value to "0" does not clear it.
             */
            public boolean isChecked() {
                return isChecked;
            }

            /**
             * Changes only this child; sibling children and the parent entry's value are
             * untouched.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setTemplateId(String templateId) {
                this.templateId = templateId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setSettingsId(String settingsId) {
                this.settingsId = settingsId;
            }
        }
    }

    /**
     * Groups three ticket entries, each a LableLayoutAttributeBean leaf rather than a flat entry
     * with its own value.
     */
    public static class SmallTiketSettingBean implements Serializable {
        private PrinterSettingBean.LableLayoutAttributeBean ticket_layout_attribute;
        private PrinterSettingBean.LableLayoutAttributeBean receipt_print_ticket;
        /**
         * Shares its name with a PrinterSettingBean field but is typed LableLayoutAttributeBean,
         * so the two member recharge entries are not interchangeable.
         */
        private PrinterSettingBean.LableLayoutAttributeBean member_recharge_ticket_layout;

        /**
         * Returns the stored leaf, or null when unset; the accessors are listed in a different
         * order from the fields.
         */
        public PrinterSettingBean.LableLayoutAttributeBean getMember_recharge_ticket_layout() {
            return member_recharge_ticket_layout;
        }

        public PrinterSettingBean.LableLayoutAttributeBean getReceipt_print_ticket() {
            return receipt_print_ticket;
        }

        public PrinterSettingBean.LableLayoutAttributeBean getTicket_layout_attribute() {
            return ticket_layout_attribute;
        }

        public void setMember_recharge_ticket_layout(PrinterSettingBean.LableLayoutAttributeBean member_recharge_ticket_layout) {
            this.member_recharge_ticket_layout = member_recharge_ticket_layout;
        }

        public void setReceipt_print_ticket(PrinterSettingBean.LableLayoutAttributeBean receipt_print_ticket) {
            this.receipt_print_ticket = receipt_print_ticket;
        }

        public void setTicket_layout_attribute(PrinterSettingBean.LableLayoutAttributeBean ticket_layout_attribute) {
            this.ticket_layout_attribute = ticket_layout_attribute;
        }
    }

    /**
     * Same five properties as the other flat entries, declared in another order; the order has no
     * effect on the accessors.
     */
    public static class ShowStockBean implements Serializable {
        private String value;
        private String settingsId;
        private String name;
        /**
         * Untyped child list whose elements can be read only as Object.
         */
        private List<?> childSettings;
        private String templateId;

        public String getValue() {
            return value;
        }

        public String getSettingsId() {
            return settingsId;
        }

        public String getName() {
            return name;
        }

        public List<?> getChildSettings() {
            return childSettings;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setChildSettings(List<?> childSettings) {
            this.childSettings = childSettings;
        }

        /**
         * Last setter of the file; stores the string as given.
         */
        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }
    }
}
