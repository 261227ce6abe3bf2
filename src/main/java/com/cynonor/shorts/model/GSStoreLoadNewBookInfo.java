package com.cynonor.shorts.model;

import java.io.Serializable;

public class GSStoreLoadNewBookInfo implements Serializable {
}
