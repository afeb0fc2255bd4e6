package cg;

/** Stand-in for the Fetch2 download library's enqueue action (the library is not served). */
public enum b_2 {
    UPDATE_ACCORDINGLY
}
