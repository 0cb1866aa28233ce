/*
 * Declares an empty shopping entity type with no fields, methods or base class.
 */
package com.solreren.familyservice.entity.shopping;

public class FavorableProList {
}
