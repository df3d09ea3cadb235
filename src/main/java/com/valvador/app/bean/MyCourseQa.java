/*
 * Adds nothing to CourseQa; a distinct type with exactly the same fields and methods.
 */
package com.valvador.app.bean;

public class MyCourseQa extends CourseQa {
}
