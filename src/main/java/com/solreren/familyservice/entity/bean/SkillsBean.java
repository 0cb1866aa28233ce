/*
 * Empty observable class marked deprecated; it adds no fields or behaviour.
 */
package com.solreren.familyservice.entity.bean;

import android.databinding.BaseObservable;

@Deprecated
public class SkillsBean extends BaseObservable{
}
