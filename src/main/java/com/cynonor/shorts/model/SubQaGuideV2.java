package com.cynonor.shorts.model;

import java.io.Serializable;

public class SubQaGuideV2 implements Serializable {
}
