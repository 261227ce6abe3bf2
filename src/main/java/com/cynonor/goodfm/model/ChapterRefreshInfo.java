package com.cynonor.goodfm.model;

import java.io.Serializable;

public class ChapterRefreshInfo implements Serializable {
}
