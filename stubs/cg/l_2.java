package cg;

/** Stand-in for the Fetch2 download library's network type (the library is not served). */
public enum l_2 {
    ALL, GLOBAL_OFF
}
