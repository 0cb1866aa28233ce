/*
 * A tutoring subject that data binding can watch; setSelected is its only mutator and its only
 * source of change events.
 */
package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solreren.familyservice.BR;

import java.io.Serializable;

/**
 * 家教科目. Observable so the check box follows selected (field ids: subjectName 46, selected 38).
 */
public class SubjectBean extends BaseObservable implements Serializable {

    private String subjectId;
    private String subjectName;
    private boolean selected;

    public String getSubjectId() {
        return subjectId;
    }

    @Bindable
    public String getSubjectName() {
        return subjectName;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Notifies after the assignment so that bound views re-reading isSelected see the new
        // value; it fires even when the value did not change.
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }
}
