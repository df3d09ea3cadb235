/*
 * Models a two-level selectable list: each category has a choice flag and its own list of
 * ProvinceBean entries, each with a choice flag too. Every field has a setter, so instances can be
 * built in code as well as filled from data. The two levels' flags are independent, so clearing a
 * category's choice leaves its provinces' flags unchanged.
 */
package com.valvador.app.bean;

import java.util.List;

public class NewsCategory {
    private String id;
    private String name;
    private boolean choice;
    private List<ProvinceBean> province;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public List<ProvinceBean> getProvince() {
        return province;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getProvince.
     */
    public void setProvince(List<ProvinceBean> province) {
        this.province = province;
    }

    public static class ProvinceBean {
        private String province_code;
        private String province_name;
        private boolean choice;

        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }
    }
}
