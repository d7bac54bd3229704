/*
 * Public class in the old package that declares no members at all.
 */
package com.dravonix.hoslam.base.old;

public class FileUtils {
}
