// Stand-in for AndroidEventBus (org.simple.eventbus): the thread a subscriber runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** The subscriber runs on the main looper. */
    MAIN
}
