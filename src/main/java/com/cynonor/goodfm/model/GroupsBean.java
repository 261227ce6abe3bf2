/*
 * Names one group and holds its read-only list of LabelsBean entries; the list is null when
 * absent.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;
import java.util.List;

public class GroupsBean implements Serializable {
    private String name;
    private List<LabelsBean> labels;

    public String getName() {
        return name;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }
}
