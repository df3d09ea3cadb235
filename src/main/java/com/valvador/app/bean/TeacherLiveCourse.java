/*
 * Adds nothing to TeacherCourse; it inherits both lists and their getters.
 */
package com.valvador.app.bean;

public class TeacherLiveCourse extends TeacherCourse {
}
