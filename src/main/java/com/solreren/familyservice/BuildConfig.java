package com.solreren.familyservice;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solreren.familyservice";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 36;
  public static final String VERSION_NAME = "4.5.1";
  public static final String emergencyURL = "http://www.homeservice.example/urgency_order_html/create_order.html";
  public static final String serverURL = "http://www.homeservice.example/eservice/";
  public static final float vipRechargePrice = 120.0f;
  public static final String yixiudaojiaBusId = "1000000041";
  public static final boolean isTesting = false;
}
