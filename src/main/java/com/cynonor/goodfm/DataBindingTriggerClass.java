/*
 * Empty class whose @BindingBuildInfo annotation starts the data binding processor.
 */
package com.cynonor.goodfm;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
