/*
 * A tutoring grade with its subject list that data binding can watch. Only setSelected raises a
 * change event, so bound views follow the selected flag, while id, name and subjects stay fixed
 * once filled.
 */
package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solreren.familyservice.BR;

import java.io.Serializable;
import java.util.List;

/**
 * 家教年级 with its subjects. Observable so the check box follows selected (field ids: gradeName
 * 16, selected 38).
 */
public class GradeInfoBean extends BaseObservable implements Serializable {

    private String gradeId;
    private String gradeName;
    private boolean selected;
    private List<SubjectBean> subject;

    public String getGradeId() {
        return gradeId;
    }

    @Bindable
    public String getGradeName() {
        return gradeName;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Assigned before notifying, because the notification makes bound views call isSelected
        // again; it fires even when the value is unchanged.
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }

    public List<SubjectBean> getSubject() {
        return subject;
    }
}
