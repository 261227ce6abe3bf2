/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class ForceBookModel implements Serializable {

}
