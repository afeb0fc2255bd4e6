package com.tonyodev.fetch2;

/** Stand-in for the Fetch2 download library's network type (the library is not served). */
public enum NetworkType {
    ALL, GLOBAL_OFF
}
