/*
 * Declares TuyaSweeper, an empty class with no fields or methods.
 */
package com.dravonix.hoslam.ty;

public class TuyaSweeper {
}
