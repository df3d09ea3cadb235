package com.valvador.app.bean;

public class AllCourseCategory {
}
