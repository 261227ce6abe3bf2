package com.cynonor.goodfm;

public final class BuildConfig {
}
