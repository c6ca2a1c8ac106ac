/*
 * Adds only a static flags field, shared by all instances.
 */
package com.oreo.ad.billing;

/** The newer prime screen: the same screen, with the flags its callers read. */
public class PrimeActivityNew extends PrimeActivity {
    public static int flags;
}
