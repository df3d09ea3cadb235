package com.valvador.app.bean;

public class CourseLearn {
}
