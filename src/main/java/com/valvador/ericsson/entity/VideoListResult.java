package com.valvador.ericsson.entity;

public class VideoListResult {
}
