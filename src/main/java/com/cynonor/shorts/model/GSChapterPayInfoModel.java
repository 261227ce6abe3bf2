/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;

public class GSChapterPayInfoModel implements Serializable {

}
