package cg;

/** Stand-in for the Fetch2 download library's error (the library is not served). */
public enum c_2 {
    NONE
}
