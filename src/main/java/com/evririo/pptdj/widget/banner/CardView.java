package com.evririo.pptdj.widget.banner;

/**
 * 每张幻灯片通用类
 */
public class CardView {
}
