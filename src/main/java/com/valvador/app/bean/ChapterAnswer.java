/*
 * Empty serializable type with no fields or methods; instances carry no data.
 */
package com.valvador.app.bean;

import java.io.Serializable;

public class ChapterAnswer implements Serializable {
}
