package com.valvador.app.bean;

public class LiveChapterV2 {
}
