/*
 * Declares AmSwConfig, an empty public class with no fields or methods.
 */
package com.dravonix.amicrosweeper.logic;

public class AmSwConfig {
}
