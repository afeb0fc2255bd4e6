package com.tonyodev.fetch2;

/** Stand-in for the Fetch2 download library's error (the library is not served). */
public enum Error {
    NONE
}
