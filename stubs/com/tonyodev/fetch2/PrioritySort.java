package com.tonyodev.fetch2;

/** Stand-in for the Fetch2 download library's priority sort order (the library is not served). */
public enum PrioritySort {
    ASC
}
