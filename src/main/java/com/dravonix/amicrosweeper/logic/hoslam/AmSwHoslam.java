/*
 * Declares an empty public interface with no methods or constants.
 */
package com.dravonix.amicrosweeper.logic.hoslam;

public interface AmSwHoslam {
}
