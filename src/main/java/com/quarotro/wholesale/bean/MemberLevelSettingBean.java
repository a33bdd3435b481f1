/*
 * Describes one level setting as four strings (name, two ids and a value) plus a list of
 * ChildSetting entries. Each child repeats the ids and value and adds a code and a parentId.
 * ChildSetting has no list of its own, so the structure goes exactly two levels deep.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员等级参数设置
 */

public class MemberLevelSettingBean implements Serializable{

    private String name;
    private String settingsId;
    private String templateId;
    /**
     * value is a String even where it may carry a number, so callers must parse it and handle null
     * or non-numeric text themselves.
     */
    private String value;
    private List<ChildSetting> childSettings;

    public List<ChildSetting> getChildSettings() {
        return childSettings;
    }

    public String getName() {
        return name;
    }

    public String getSettingsId() {
        return settingsId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getValue() {
        return value;
    }

    /**
     * The list is kept as passed, not copied, so changes the caller makes afterwards show through
     * getChildSettings.
     */
    public void setChildSettings(List<ChildSetting> childSettings) {
        this.childSettings = childSettings;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSettingsId(String settingsId) {
        this.settingsId = settingsId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Nothing in this code ties a child's parentId or settingsId to the outer setting's fields.
     * The only link the code keeps is the child's place in childSettings.
     */
    public static class ChildSetting implements Serializable{

        private String code;
        private String name;
        private String parentId;
        private String settingsId;
        private String templateId;
        private String value;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getParentId() {
            return parentId;
        }

        public String getSettingsId() {
            return settingsId;
        }

        public String getTemplateId() {
            return templateId;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
