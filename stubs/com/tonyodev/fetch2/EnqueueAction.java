package com.tonyodev.fetch2;

/** Stand-in for the Fetch2 download library's enqueue action (the library is not served). */
public enum EnqueueAction {
    UPDATE_ACCORDINGLY
}
