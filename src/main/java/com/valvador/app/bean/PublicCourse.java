/*
 * Adds nothing to LiveCourse; a distinct type with the same fields and methods.
 */
package com.valvador.app.bean;

public class PublicCourse extends LiveCourse {
}
