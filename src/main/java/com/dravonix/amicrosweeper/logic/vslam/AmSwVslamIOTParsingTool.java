/*
 * Declares a public class that has no fields or methods.
 */
package com.dravonix.amicrosweeper.logic.vslam;

public class AmSwVslamIOTParsingTool {
}
