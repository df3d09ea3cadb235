/*
 * Has no fields of its own and only groups two nested holders: AllCourse, an id and name with a
 * changeable choice flag, and GiftBean, which holds just a name.
 */
package com.valvador.app.bean;

public class CourseDetail {

    public static class AllCourse {
        /**
         * Defaults to false; setChoice is the only setter in AllCourse.
         */
        private boolean choice;
        private String id;
        private String name;

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class GiftBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
