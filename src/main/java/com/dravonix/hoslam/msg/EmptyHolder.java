/*
 * Declares a final class with no declared fields, methods or constructors.
 */
package com.dravonix.hoslam.msg;

public final class EmptyHolder {}
