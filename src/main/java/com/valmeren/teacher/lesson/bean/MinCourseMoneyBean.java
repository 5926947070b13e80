package com.valmeren.teacher.lesson.bean;

/**
 * practice/CodeConfig_getConfig for typeName plw_lesson_min_money: the lowest lesson price the
 * teacher may ask, as text in config.codeConfigDesc.
 */
public class MinCourseMoneyBean {
    /**
     * config : {"codeConfigDesc":"30"}
     */

    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public static class ConfigBean {
        private String codeConfigDesc;

        public String getCodeConfigDesc() {
            return codeConfigDesc;
        }
    }
}
