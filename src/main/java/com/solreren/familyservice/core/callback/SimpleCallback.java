package com.solreren.familyservice.core.callback;

/**
 * Result hand-back used by the controllers, dialogs and adapters. A null data means a network
 * failure where the caller expects an entity.
 */
public interface SimpleCallback {
    void onCallback(Object data);
}
