package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

/**
 * A finished housework order of a worker, shown as a comment (field ids: memo 28,
 * evaluatePoint 11, surname 47). evaluatePoint runs to 10.
 */
public class OrdersBean_housework_complete extends BaseObservable implements Serializable {

    private String memo;
    private float evaluatePoint;
    private String surname;

    @Bindable
    public String getMemo() {
        return memo;
    }

    @Bindable
    public float getEvaluatePoint() {
        return evaluatePoint;
    }

    @Bindable
    public String getSurname() {
        return surname;
    }
}
