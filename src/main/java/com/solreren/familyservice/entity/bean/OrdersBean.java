package com.solreren.familyservice.entity.bean;

import java.io.Serializable;

/**
 * A worker's order in WorkerInfoEntityV2. No caller reads its fields.
 */
public class OrdersBean implements Serializable {
}
