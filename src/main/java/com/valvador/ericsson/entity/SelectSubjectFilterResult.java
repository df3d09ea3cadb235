/*
 * Groups four filter lists: industrys and arxAptitudes as id and name pairs in the two nested
 * types, and types and years as plain strings. Each getter returns its stored list as held, and
 * nothing here fills or defaults the lists, so callers must handle null.
 */
package com.valvador.ericsson.entity;

import java.util.List;

public class SelectSubjectFilterResult {
    private List<IndustrysBean> industrys;
    private List<String> types;
    private List<ArxAptitudesBean> arxAptitudes;
    /**
     * HomeFragment takes element 0 of this list as the year for its trial-lesson request.
     */
    private List<String> years;

    public List<IndustrysBean> getIndustrys() {
        return industrys;
    }

    public List<String> getTypes() {
        return types;
    }

    public List<ArxAptitudesBean> getArxAptitudes() {
        return arxAptitudes;
    }

    public List<String> getYears() {
        return years;
    }

    public static class IndustrysBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ArxAptitudesBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
