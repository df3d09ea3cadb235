/*
 * Holds a user record made of login, contact, score and int time counter fields, each with a
 * getter and setter, plus a nested CourseDataBean that groups two sets of text values under gxk
 * and zyk. Nothing here computes or checks a value: each getter returns the field as it was last
 * set. There is only the default constructor, so int fields start at 0 and String and object
 * fields start as null. A missing value therefore reads as 0 and cannot be told apart from a real
 * 0.
 */
package com.valvador.ericsson.entity;

public class StudentLeanInfoResult {

    private String address;
    private int age;
    /**
     * bktime, exambktime, examgxtime, examzytime, gxtime and zytime are ints, while the time
     * values inside CourseDataBean are Strings, so comparing the two needs a parse.
     */
    private int bktime;
    /**
     * Stays null until setCourseData is called, so callers must check it before reaching getGxk or
     * getZyk.
     */
    private CourseDataBean courseData;
    private String createtime;
    private String cztype;
    private int exambktime;
    private int examgxtime;
    private String examnum;
    private int examzytime;
    /**
     * gxbasepoint and zybasepoint are text, not numbers like score, so arithmetic on them needs
     * parsing.
     */
    private String gxbasepoint;
    private int gxtime;
    private int id;
    private String idcard;
    /**
     * isbuy and isuse are stored as ints, not booleans, and nothing here limits them to 0 or 1, so
     * callers decide how other values are treated.
     */
    private int isbuy;
    private int isuse;
    /**
     * lastlogintime, createtime and updatetime are kept as text, with no format enforced here.
     */
    private String lastlogintime;
    /**
     * Nothing in this class increments logincnt; it changes only through setLogincnt.
     */
    private int logincnt;
    private String name;
    private String password;
    private String phone;
    private int score;
    private String sex;
    private String updatetime;
    private String username;
    private String zsimgurl;
    private String zsnum;
    private String zybasepoint;
    private int zytime;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getBktime() {
        return bktime;
    }

    public void setBktime(int bktime) {
        this.bktime = bktime;
    }

    /**
     * Returns the stored CourseDataBean reference itself, so changes made through it show up in
     * this record.
     */
    public CourseDataBean getCourseData() {
        return courseData;
    }

    public void setCourseData(CourseDataBean courseData) {
        this.courseData = courseData;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCztype() {
        return cztype;
    }

    public void setCztype(String cztype) {
        this.cztype = cztype;
    }

    public int getExambktime() {
        return exambktime;
    }

    public void setExambktime(int exambktime) {
        this.exambktime = exambktime;
    }

    public int getExamgxtime() {
        return examgxtime;
    }

    public void setExamgxtime(int examgxtime) {
        this.examgxtime = examgxtime;
    }

    public String getExamnum() {
        return examnum;
    }

    public void setExamnum(String examnum) {
        this.examnum = examnum;
    }

    public int getExamzytime() {
        return examzytime;
    }

    public void setExamzytime(int examzytime) {
        this.examzytime = examzytime;
    }

    public String getGxbasepoint() {
        return gxbasepoint;
    }

    public void setGxbasepoint(String gxbasepoint) {
        this.gxbasepoint = gxbasepoint;
    }

    public int getGxtime() {
        return gxtime;
    }

    public void setGxtime(int gxtime) {
        this.gxtime = gxtime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    public int getIsuse() {
        return isuse;
    }

    public void setIsuse(int isuse) {
        this.isuse = isuse;
    }

    public String getLastlogintime() {
        return lastlogintime;
    }

    public void setLastlogintime(String lastlogintime) {
        this.lastlogintime = lastlogintime;
    }

    public int getLogincnt() {
        return logincnt;
    }

    public void setLogincnt(int logincnt) {
        this.logincnt = logincnt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getZsimgurl() {
        return zsimgurl;
    }

    public void setZsimgurl(String zsimgurl) {
        this.zsimgurl = zsimgurl;
    }

    public String getZsnum() {
        return zsnum;
    }

    public void setZsnum(String zsnum) {
        this.zsnum = zsnum;
    }

    public String getZybasepoint() {
        return zybasepoint;
    }

    public void setZybasepoint(String zybasepoint) {
        this.zybasepoint = zybasepoint;
    }

    public int getZytime() {
        return zytime;
    }

    public void setZytime(int zytime) {
        this.zytime = zytime;
    }

    /**
     * Being static, it can be created without an outer StudentLeanInfoResult, and gxk and zyk each
     * stay null until their setter runs.
     */
    public static class CourseDataBean {

        private GxkBean gxk;
        private ZykBean zyk;

        public GxkBean getGxk() {
            return gxk;
        }

        public void setGxk(GxkBean gxk) {
            this.gxk = gxk;
        }

        public ZykBean getZyk() {
            return zyk;
        }

        public void setZyk(ZykBean zyk) {
            this.zyk = zyk;
        }

        /**
         * GxkBean and ZykBean declare the same five String fields but are separate types, so
         * neither can be assigned where the other is expected, and a field change in one does not
         * carry over to the other.
         */
        public static class GxkBean {

            /**
             * All five values, the times included, are kept as text, so arithmetic on them needs
             * parsing first.
             */
            private String examTime;
            private String exchangeTime;
            private String studyTime;
            private String time;
            private String type;

            public String getExamTime() {
                return examTime;
            }

            public void setExamTime(String examTime) {
                this.examTime = examTime;
            }

            public String getExchangeTime() {
                return exchangeTime;
            }

            public void setExchangeTime(String exchangeTime) {
                this.exchangeTime = exchangeTime;
            }

            public String getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(String studyTime) {
                this.studyTime = studyTime;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Same layout as GxkBean, reached through getZyk instead of getGxk.
         */
        public static class ZykBean {

            private String examTime;
            private String exchangeTime;
            private String studyTime;
            private String time;
            private String type;

            public String getExamTime() {
                return examTime;
            }

            public void setExamTime(String examTime) {
                this.examTime = examTime;
            }

            public String getExchangeTime() {
                return exchangeTime;
            }

            public void setExchangeTime(String exchangeTime) {
                this.exchangeTime = exchangeTime;
            }

            public String getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(String studyTime) {
                this.studyTime = studyTime;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
