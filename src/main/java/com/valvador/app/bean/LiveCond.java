/*
 * Holds two lists of selectable options, LiveStatus entries with a code and description and
 * AnchorTypes entries with an id, name and description, and also declares PayType, an id and name
 * pair. Each of the three nested types has a choice flag that starts false and changes only
 * through setChoice, while their other fields are fixed by their constructors.
 */
package com.valvador.app.bean;

import java.util.List;

public class LiveCond {
    private List<LiveStatus> liveStatus;
    private List<AnchorTypes> anchorTypes;

    public List<LiveStatus> getLiveStatus() {
        return liveStatus;
    }

    public List<AnchorTypes> getAnchorTypes() {
        return anchorTypes;
    }

    public static class LiveStatus {
        private String desc;
        private String code;
        private boolean choice;

        /**
         * Takes the code first and the description second, the reverse of the field order; both
         * are Strings, so swapped arguments still compile but store the wrong values.
         */
        public LiveStatus(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public String getCode() {
            return code;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }
    }

    public static class AnchorTypes {
        private String name;
        private boolean choice;
        private String id;
        private String description;

        /**
         * Arguments go in the order id, name, description; only name and choice have getters in
         * this class.
         */
        public AnchorTypes(String id, String name, String description) {
            this.id = id;
            this.name = name;
            this.description = description;
        }

        public String getName() {
            return name;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }
    }

    public static class PayType {
        private boolean choice;
        private String name;
        private String id;

        /**
         * Arguments go in the order id, name; choice starts false.
         */
        public PayType(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
