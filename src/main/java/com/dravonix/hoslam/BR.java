/*
 * Declares an empty public class with no fields or methods.
 */
package com.dravonix.hoslam;

public class BR {
}
