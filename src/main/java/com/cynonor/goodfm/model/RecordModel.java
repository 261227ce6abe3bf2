package com.cynonor.goodfm.model;

import java.io.Serializable;

public class RecordModel implements Serializable {
}
