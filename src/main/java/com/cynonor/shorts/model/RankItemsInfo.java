/*
 * Empty Serializable type; it has no fields, so its instances carry no state.
 */
package com.cynonor.shorts.model;

import java.io.Serializable;

public class RankItemsInfo implements Serializable {

}
