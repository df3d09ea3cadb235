package com.valvador.app.bean;

public class LearnResult {
}
