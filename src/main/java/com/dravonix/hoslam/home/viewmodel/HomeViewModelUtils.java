/*
 * Declares an empty final class with no members or behaviour.
 */
package com.dravonix.hoslam.home.viewmodel;

public final class HomeViewModelUtils {
}
