/*
 * Pairs a serviceId with a BaseRequestEntity created eagerly, ready to fill.
 */
package com.solreren.familyservice.core.retrofit;

public class RequestEntity {
    public String serviceId;
    public BaseRequestEntity request = new BaseRequestEntity();
}
