/*
 * Holds two permission-name strings, each prefixed with the app's package name, inside a nested
 * permission class.
 */
package com.solreren.familyservice;

/**
 * Permission names declared by the app.
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.solreren.familyservice.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE = "com.solreren.familyservice.permission.JPUSH_MESSAGE";
  }
}
