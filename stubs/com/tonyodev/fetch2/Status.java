package com.tonyodev.fetch2;

/** Stand-in for the Fetch2 download library's status (the library is not served). */
public enum Status {
    NONE
}
