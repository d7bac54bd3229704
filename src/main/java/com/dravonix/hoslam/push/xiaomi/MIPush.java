/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package com.dravonix.hoslam.push.xiaomi;

public class MIPush {
}
